/*
 * Binds the secondary-verify screen: a LinearLayout root holding one Button and two VsEditText
 * fields. inflate creates the tree from R.layout.activity_secondary_verify and hands it to bind.
 * bind resolves identify_btn, identity_edit and name_edit in that order and throws on the first
 * one it cannot find, so a returned binding always has every field set.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.VsEditText;

public final class ActivitySecondaryVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button identifyBtn;

  @NonNull
  public final VsEditText identityEdit;

  @NonNull
  public final VsEditText nameEdit;

  /**
   * Stores the three children next to the root without checks; bind is the path that makes sure
   * they all come from one tree.
   */
  public ActivitySecondaryVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull Button identifyBtn, @NonNull VsEditText identityEdit, @NonNull VsEditText nameEdit) {
    this.rootView = rootView;
    this.identifyBtn = identifyBtn;
    this.identityEdit = identityEdit;
    this.nameEdit = nameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondaryVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondaryVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is never attached by the inflater. When attachToParent
    // is true the root is added afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_secondary_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondaryVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id changes before every lookup, so the code after the block knows which view was absent.
    // With identify_btn present but identity_edit absent, the message names identity_edit and
    // name_edit is never searched.
    missingId: {
      id = R.id.identify_btn;
      Button identifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (identifyBtn == null) {
        break missingId;
      }

      id = R.id.identity_edit;
      VsEditText identityEdit = ViewBindings.findChildViewById(rootView, id);
      if (identityEdit == null) {
        break missingId;
      }

      id = R.id.name_edit;
      VsEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root of the layout has another
      // type.
      return new ActivitySecondaryVerifyBinding((LinearLayout) rootView, identifyBtn, identityEdit,
          nameEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
