/*
 * Binds the activity_house_infor_wrong layout: a LinearLayout root holding three ClearableEditText
 * fields with ids cetMobile, cetOther and cetUserName. The inflate overloads build the tree and
 * delegate to bind. bind first takes the root as rootLayout, then resolves the three fields in
 * that order, and throws on the first missing id with its resource name. rootView and rootLayout
 * end up as one object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ClearableEditText;

public final class ActivityHouseInforWrongBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The root itself, cast once at the start of bind, not a separate child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ClearableEditText mobileEdit;

  @NonNull
  public final ClearableEditText otherEdit;

  @NonNull
  public final ClearableEditText userNameEdit;

  public ActivityHouseInforWrongBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull ClearableEditText mobileEdit,
      @NonNull ClearableEditText otherEdit, @NonNull ClearableEditText userNameEdit) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.mobileEdit = mobileEdit;
    this.otherEdit = otherEdit;
    this.userNameEdit = userNameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseInforWrongBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach give a standalone root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseInforWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_house_infor_wrong, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseInforWrongBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException even when
      // all three fields exist.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // First of the three lookups. If cetMobile is missing, the other two are never searched, and
      // the message names cetMobile.
      id = R.id.cetMobile;
      // A view under cetMobile that is not a ClearableEditText fails on this assignment with
      // ClassCastException.
      ClearableEditText mobileEdit = ViewBindings.findChildViewById(rootView, id);
      if (mobileEdit == null) {
        break missingId;
      }

      // Reached only when cetMobile was found.
      id = R.id.cetOther;
      ClearableEditText otherEdit = ViewBindings.findChildViewById(rootView, id);
      if (otherEdit == null) {
        break missingId;
      }

      // Checked last, so a missing cetUserName is reported only when the other two fields are
      // present.
      id = R.id.cetUserName;
      ClearableEditText userNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdit == null) {
        break missingId;
      }

      // rootView and rootLayout go in as the same instance.
      return new ActivityHouseInforWrongBinding((LinearLayout) rootView, rootLayout, mobileEdit,
          otherEdit, userNameEdit);
    }
    // The id holds the last id assigned before the break, which is the one whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
