/*
 * Binds the layout_title_common_new layout, which has the same child ids as layout_title_common
 * but a ConstraintLayout root. The inflate overloads build the view tree and hand its root to
 * bind, which finds each required child by id in a fixed order. The root is kept in both rootView
 * and rootAlias, which are the same object. Any absent child stops bind with a
 * NullPointerException naming that id, and a root of another type fails its cast with a
 * ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class LayoutTitleCommonNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final LinearLayout leftLinearLayout;

  @NonNull
  public final TextView leftTextView;

  /**
   * Same object as rootView, obtained by casting the root in bind rather than by looking up an id.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final TextView titleText;

  public LayoutTitleCommonNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRight, @NonNull ImageView leftImageView,
      @NonNull LinearLayout leftLinearLayout, @NonNull TextView leftTextView,
      @NonNull ConstraintLayout rootAlias, @NonNull TextView titleText) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleCommonNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleCommonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView attaches the root, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_title_common_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleCommonNewBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early and id holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order, and the first null result wins: if both btn_right and tv_title
      // are missing, only btn_right is reported.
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

      // Because this cast comes before the tv_title lookup, a root of the wrong type fails here
      // even when tv_title is missing too.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      // The field is titleText, filled from the id tv_title.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutTitleCommonNewBinding((ConstraintLayout) rootView, btnRight, leftImageView,
          leftLinearLayout, leftTextView, rootAlias, titleText);
    }
    // id still holds the value from the step that failed, so the message names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
