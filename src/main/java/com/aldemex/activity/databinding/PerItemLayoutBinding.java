/*
 * Binds the two text views of the per_item_layout resource and its ConstraintLayout root. inflate
 * creates the tree and hands it to bind. bind finds permission_detail and then permission_tv among
 * the root's children, and throws a NullPointerException naming whichever is missing first.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class PerItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView permissionDetail;

  @NonNull
  public final TextView permissionTv;

  public PerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView permissionDetail, @NonNull TextView permissionTv) {
    this.rootView = rootView;
    this.permissionDetail = permissionDetail;
    this.permissionTv = permissionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.per_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only permission_detail is reported, since its lookup runs first
    // and breaks out before permission_tv is tried.
    missingId: {
      id = R.id.permission_detail;
      TextView permissionDetail = ViewBindings.findChildViewById(rootView, id);
      if (permissionDetail == null) {
        break missingId;
      }

      id = R.id.permission_tv;
      TextView permissionTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionTv == null) {
        break missingId;
      }

      return new PerItemLayoutBinding((ConstraintLayout) rootView, permissionDetail, permissionTv);
    }
    // getResourceName turns the numeric id kept in id into its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
