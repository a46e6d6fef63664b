/*
 * Gives typed access to the views of the act_identify_select layout, whose root must be a
 * NestedScrollView. The fields form three parallel groups, follow, living and visitor, each made
 * of a RelativeLayout, an ImageView and an arrow ImageView, plus one message TextView. Both
 * inflate overloads end in bind. bind checks all ten children in a fixed order and returns a
 * holder only when each one is present; otherwise it throws, naming the first missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActIdentifySelectBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the ten views below are all found beneath it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView followArrowImageView;

  @NonNull
  public final ImageView followImageView;

  @NonNull
  public final RelativeLayout followRelativeLayout;

  @NonNull
  public final ImageView livingArrowImageView;

  @NonNull
  public final ImageView livingImageView;

  @NonNull
  public final RelativeLayout livingRelativeLayout;

  @NonNull
  public final TextView msgTextView;

  @NonNull
  public final ImageView visitorArrowImageView;

  @NonNull
  public final ImageView visitorImageView;

  @NonNull
  public final RelativeLayout visitorRelativeLayout;

  /**
   * Stores the eleven references as given, with no checks; bind is the path that ensures each one
   * is non-null.
   */
  public ActIdentifySelectBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView followArrowImageView, @NonNull ImageView followImageView,
      @NonNull RelativeLayout followRelativeLayout, @NonNull ImageView livingArrowImageView,
      @NonNull ImageView livingImageView, @NonNull RelativeLayout livingRelativeLayout,
      @NonNull TextView msgTextView, @NonNull ImageView visitorArrowImageView,
      @NonNull ImageView visitorImageView, @NonNull RelativeLayout visitorRelativeLayout) {
    this.rootView = rootView;
    this.followArrowImageView = followArrowImageView;
    this.followImageView = followImageView;
    this.followRelativeLayout = followRelativeLayout;
    this.livingArrowImageView = livingArrowImageView;
    this.livingImageView = livingImageView;
    this.livingRelativeLayout = livingRelativeLayout;
    this.msgTextView = msgTextView;
    this.visitorArrowImageView = visitorArrowImageView;
    this.visitorImageView = visitorImageView;
    this.visitorRelativeLayout = visitorRelativeLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIdentifySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not applied
    // and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIdentifySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. parent only shapes the layout parameters, and addView
    // below attaches, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_identify_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIdentifySelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, not in layout order. If both followImageView
      // and visitorImageView are absent, the error names followImageView, because it is checked
      // first.
      id = R.id.followArrowImageView;
      // The search runs below rootView, and the result is cast to the declared type on assignment.
      // A view that has this id but is not an ImageView therefore fails with ClassCastException
      // rather than the missing-view error.
      ImageView followArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (followArrowImageView == null) {
        break missingId;
      }

      id = R.id.followImageView;
      ImageView followImageView = ViewBindings.findChildViewById(rootView, id);
      if (followImageView == null) {
        break missingId;
      }

      id = R.id.followRelativeLayout;
      RelativeLayout followRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (followRelativeLayout == null) {
        break missingId;
      }

      id = R.id.livingArrowImageView;
      ImageView livingArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (livingArrowImageView == null) {
        break missingId;
      }

      id = R.id.livingImageView;
      ImageView livingImageView = ViewBindings.findChildViewById(rootView, id);
      if (livingImageView == null) {
        break missingId;
      }

      id = R.id.livingRelativeLayout;
      RelativeLayout livingRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (livingRelativeLayout == null) {
        break missingId;
      }

      id = R.id.msgTextView;
      TextView msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      id = R.id.visitorArrowImageView;
      ImageView visitorArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (visitorArrowImageView == null) {
        break missingId;
      }

      id = R.id.visitorImageView;
      ImageView visitorImageView = ViewBindings.findChildViewById(rootView, id);
      if (visitorImageView == null) {
        break missingId;
      }

      id = R.id.visitorRelativeLayout;
      RelativeLayout visitorRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorRelativeLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast here throws ClassCastException
      // if the layout's root is not a NestedScrollView.
      return new ActIdentifySelectBinding((NestedScrollView) rootView, followArrowImageView,
          followImageView, followRelativeLayout, livingArrowImageView, livingImageView,
          livingRelativeLayout, msgTextView, visitorArrowImageView, visitorImageView,
          visitorRelativeLayout);
    }
    // Only a break lands here, and id still holds the lookup that failed. With
    // livingRelativeLayout missing, the message names it, and msgTextView through
    // visitorRelativeLayout go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
