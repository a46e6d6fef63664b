/*
 * Binds the activity_pay layout: a LinearLayout root with two FrameLayout descendants found by ID.
 * inflate builds the tree and calls bind. bind fetches both frames, reuses the root as
 * contentLayout and only then constructs the binding, throwing with the resource name of the first
 * frame it cannot find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout payHeadLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout payModeLayout;

  public ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout payHeadLayout,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout payModeLayout) {
    this.rootView = rootView;
    this.payHeadLayout = payHeadLayout;
    this.contentLayout = contentLayout;
    this.payModeLayout = payModeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the returned root stays the layout's top view; a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.pay_head_layout;
      FrameLayout payHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (payHeadLayout == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child lookup, so it can never be missing and
      // rootView and contentLayout are the same object; a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.pay_mode_layout;
      FrameLayout payModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payModeLayout == null) {
        break missingId;
      }

      return new ActivityPayBinding((LinearLayout) rootView, payHeadLayout, contentLayout,
          payModeLayout);
    }
    // id holds pay_head_layout or pay_mode_layout, whichever lookup broke out, and is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
