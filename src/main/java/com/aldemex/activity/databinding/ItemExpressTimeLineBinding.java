/*
 * Binds the item_express_time_line layout, a LinearLayout row with two line views, a progress
 * icon, and text for a description and a time. inflate hands the new tree to bind. bind looks up
 * the five children in order and fails with the name of the first id it cannot find. The two line
 * views are typed only as View, so any view class under those ids is accepted.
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

public final class ItemExpressTimeLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Plain View: bind only checks that a view with this id exists, not what class it is.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final ImageView ivProgress;

  /**
   * Plain View like bottomLineView; a view under this id must still be present, or bind throws.
   */
  @NonNull
  public final View topLineView;

  @NonNull
  public final TextView tvProgressDescription;

  @NonNull
  public final TextView tvProgressTime;

  public ItemExpressTimeLineBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLineView, @NonNull ImageView ivProgress, @NonNull View topLineView,
      @NonNull TextView tvProgressDescription, @NonNull TextView tvProgressTime) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.ivProgress = ivProgress;
    this.topLineView = topLineView;
    this.tvProgressDescription = tvProgressDescription;
    this.tvProgressTime = tvProgressTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the row detached; when attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_express_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressTimeLineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The order of lookups decides which id is reported: bottomLineView is checked first and
    // tvProgressTime last.
    missingId: {
      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.ivProgress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.topLineView;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.tvProgressDescription;
      TextView tvProgressDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDescription == null) {
        break missingId;
      }

      id = R.id.tvProgressTime;
      TextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      // All five lookups have passed here; the cast fails with ClassCastException if the root is
      // not a LinearLayout.
      return new ItemExpressTimeLineBinding((LinearLayout) rootView, bottomLineView, ivProgress,
          topLineView, tvProgressDescription, tvProgressTime);
    }
    // id holds the id whose lookup returned null, so the exception names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
