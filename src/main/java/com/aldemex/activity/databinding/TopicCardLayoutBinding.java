/*
 * Binds the topic_card_layout layout, whose root is itself an InformationCardView. root and
 * cardView are one object, and bind does no child lookups.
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

public final class TopicCardLayoutBinding implements ViewBinding {
  @NonNull
  public final InformationCardView root;

  @NonNull
  public final InformationCardView cardView;

  public TopicCardLayoutBinding(@NonNull InformationCardView rootView,
      @NonNull InformationCardView cardView) {
    this.root = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public InformationCardView getRoot() {
    return root;
  }

  @NonNull
  public static TopicCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.topic_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicCardLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what stops a null rootView from producing a
    // binding with two null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the inflated or supplied root is some other view
    // type.
    InformationCardView cardView = (InformationCardView) rootView;

    return new TopicCardLayoutBinding((InformationCardView) rootView, cardView);
  }
}
