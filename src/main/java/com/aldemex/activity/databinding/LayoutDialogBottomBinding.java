/*
 * Wraps layout_dialog_bottom, whose root is a LinearLayout holding three Buttons: cancelBtn,
 * localPhotosBtn and photographBtn. The inflate overloads create the tree and delegate to bind.
 * bind looks the buttons up in that order and builds the binding only when all three are present.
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

public final class LayoutDialogBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button localPhotosBtn;

  @NonNull
  public final Button photographBtn;

  public LayoutDialogBottomBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button localPhotosBtn, @NonNull Button photographBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.localPhotosBtn = localPhotosBtn;
    this.photographBtn = photographBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still given here so layout params come from it, while attaching is done by hand so
    // the returned root is the inflated view. Calling with attachToParent true and a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.layout_dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.localPhotosBtn;
      Button localPhotosBtn = ViewBindings.findChildViewById(rootView, id);
      if (localPhotosBtn == null) {
        break missingId;
      }

      id = R.id.photographBtn;
      Button photographBtn = ViewBindings.findChildViewById(rootView, id);
      if (photographBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new LayoutDialogBottomBinding((LinearLayout) rootView, cancelBtn, localPhotosBtn,
          photographBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
