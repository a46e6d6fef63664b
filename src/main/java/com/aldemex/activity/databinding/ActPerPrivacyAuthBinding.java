/*
 * Wraps the act_per_privacy_auth view tree: a LinearLayout root with two CommonMenuItem children.
 * The inflate overloads inflate the layout and pass the result to bind. bind finds item_detail and
 * then item_permissions by ID, and throws a NullPointerException naming the first one it cannot
 * find.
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
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public final class ActPerPrivacyAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonMenuItem itemDetail;

  @NonNull
  public final CommonMenuItem itemPermissions;

  public ActPerPrivacyAuthBinding(@NonNull LinearLayout rootView,
      @NonNull CommonMenuItem itemDetail, @NonNull CommonMenuItem itemPermissions) {
    this.rootView = rootView;
    this.itemDetail = itemDetail;
    this.itemPermissions = itemPermissions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPerPrivacyAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPerPrivacyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The view is attached below only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.act_per_privacy_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPerPrivacyAuthBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block leaves id set to the last attempted lookup. If item_detail is found
    // but item_permissions is absent, the exception reports item_permissions.
    missingId: {
      id = R.id.item_detail;
      CommonMenuItem itemDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemDetail == null) {
        break missingId;
      }

      id = R.id.item_permissions;
      CommonMenuItem itemPermissions = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissions == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActPerPrivacyAuthBinding((LinearLayout) rootView, itemDetail, itemPermissions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
