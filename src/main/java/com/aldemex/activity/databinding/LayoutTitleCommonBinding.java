/*
 * Binds the layout_title_common layout to typed fields. The inflate overloads create the view
 * tree, and bind looks up the required children by id in order, stopping at the first one that is
 * absent. The root is expected to be a RelativeLayout and is stored twice, in rootView and
 * rootAlias, which refer to the same object. A missing child ends in a NullPointerException naming
 * the absent id, and a root of another type ends in a ClassCastException.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class LayoutTitleCommonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final LinearLayout leftLinearLayout;

  @NonNull
  public final TextView leftTextView;

  /**
   * Same instance as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final TextView titleText;

  public LayoutTitleCommonBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRight,
      @NonNull ImageView leftImageView, @NonNull LinearLayout leftLinearLayout,
      @NonNull TextView leftTextView, @NonNull RelativeLayout rootAlias,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.leftImageView = leftImageView;
    this.leftLinearLayout = leftLinearLayout;
    this.leftTextView = leftTextView;
    this.rootAlias = rootAlias;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_title_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleCommonBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early and id holds the id that was not found.
    int id;
    missingId: {
      // Example: if btn_right and leftImageView are found but leftLinearLayout is not, id holds
      // R.id.leftLinearLayout when the block is left, and that name appears in the exception.
      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.leftImageView;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.leftLinearLayout;
      LinearLayout leftLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLinearLayout == null) {
        break missingId;
      }

      id = R.id.leftTextView;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before tv_title is checked, even when tv_title is also missing.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      // The field is titleText, but the id looked up is tv_title.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutTitleCommonBinding((RelativeLayout) rootView, btnRight, leftImageView,
          leftLinearLayout, leftTextView, rootAlias, titleText);
    }
    // Only reached through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
