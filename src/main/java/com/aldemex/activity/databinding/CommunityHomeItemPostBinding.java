/*
 * Binds the community_home_item_post layout, whose root is an InformationCardView with no
 * separately looked-up children. rootView and cardView receive the same object, so either can be
 * used to reach the card.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;
import com.aldemex.activity.module.community.widget.InformationCardView;

public final class CommunityHomeItemPostBinding implements ViewBinding {
  @NonNull
  public final InformationCardView rootView;

  @NonNull
  public final InformationCardView cardView;

  public CommunityHomeItemPostBinding(@NonNull InformationCardView rootView,
      @NonNull InformationCardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public InformationCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHomeItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHomeItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The optional attach follows and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.community_home_item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHomeItemPostBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so the root is null-checked explicitly before both fields are
    // filled from it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException here.
    InformationCardView cardView = (InformationCardView) rootView;

    return new CommunityHomeItemPostBinding((InformationCardView) rootView, cardView);
  }
}
