/*
 * Binds the fragment_reset_phone layout, whose root is a QMUILinearLayout, to typed fields for its
 * next button and its TipsEditText phone field. The flow matches the other bindings. inflate
 * inflates the layout and attaches it only on request. bind then finds btn_next and phoneEt by id
 * and stops at the first one that is missing.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.TipsEditText;

public final class FragmentResetPhoneBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnNext;

  @NonNull
  public final TipsEditText phoneEt;

  public FragmentResetPhoneBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIRoundButton btnNext, @NonNull TipsEditText phoneEt) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.phoneEt = phoneEt;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      // findChildViewById returns the view as the variable's type. A view that has the id but is
      // of another class throws ClassCastException here instead of taking the missing-id path.
      QMUIRoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      TipsEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      return new FragmentResetPhoneBinding((QMUILinearLayout) rootView, btnNext, phoneEt);
    }
    // This line is reached only through a break, and id still holds the lookup that failed. For
    // example, if btn_next is present but phoneEt is absent, id is R.id.phoneEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
