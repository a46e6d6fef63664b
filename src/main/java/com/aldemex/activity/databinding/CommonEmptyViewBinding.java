/*
 * Holds the views of common_empty_view: a hint text and an image inside a LinearLayout root, which
 * is also exposed as emptyView. inflate creates the layout detached, attaches it on request and
 * calls bind. bind looks up empty_hint_tv, then empty_iv, and throws for the first one missing.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class CommonEmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyHintTv;

  @NonNull
  public final ImageView emptyIv;

  /**
   * Always the same object as rootView, since bind fills it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout emptyView;

  public CommonEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyHintTv,
      @NonNull ImageView emptyIv, @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.emptyHintTv = emptyHintTv;
    this.emptyIv = emptyIv;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root equal to the layout root that bind casts.
    View root = inflater.inflate(R.layout.common_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_hint_tv;
      TextView emptyHintTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintTv == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      // No lookup is made for emptyView, so it can never cause the missing-ID exception. A root
      // that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout emptyView = (LinearLayout) rootView;

      return new CommonEmptyViewBinding((LinearLayout) rootView, emptyHintTv, emptyIv, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
