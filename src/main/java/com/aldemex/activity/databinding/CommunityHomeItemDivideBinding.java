/*
 * Binds the community_home_item_divide layout, whose only view is a TextView root, so there are no
 * child lookups to perform.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class CommunityHomeItemDivideBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public CommunityHomeItemDivideBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHomeItemDivideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHomeItemDivideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the attach happens via addView below.
    View root = inflater.inflate(R.layout.community_home_item_divide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHomeItemDivideBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, since casting null
    // succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    return new CommunityHomeItemDivideBinding((TextView) rootView);
  }
}
