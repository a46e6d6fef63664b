/*
 * Binds the two text views of scheme_type_label_layout under a ConstraintLayout root, with inflate
 * calling bind once the tree exists. bind checks info_tv and then label_tv. It either yields a
 * binding holding both or throws naming the one that was not found.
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

public final class SchemeTypeLabelLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView labelTv;

  public SchemeTypeLabelLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView infoTv,
      @NonNull TextView labelTv) {
    this.rootView = rootView;
    this.infoTv = infoTv;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchemeTypeLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, so a
    // later addView gives it the parent's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchemeTypeLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scheme_type_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchemeTypeLabelLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      return new SchemeTypeLabelLayoutBinding((ConstraintLayout) rootView, infoTv, labelTv);
    }
    // getResourceName turns the int ID into its full name, such as package:id/label_tv, so the
    // message shows which view is missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
