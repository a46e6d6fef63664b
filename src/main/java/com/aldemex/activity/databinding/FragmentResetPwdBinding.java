/*
 * Gives typed access to the fragment_reset_pwd layout under a LinearLayout root: a confirm button,
 * a check box and two TipsEditText fields, one for the new entry and one for the confirm entry.
 * bind checks the ids in the order btn_confirm, check_box, tips_et_confirm, tips_et_new. It
 * creates an instance only after all four were found, so the fields it fills are non-null. inflate
 * is the usual entry point and leads into bind.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.TipsEditText;

public final class FragmentResetPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TipsEditText tipsEtConfirm;

  @NonNull
  public final TipsEditText tipsEtNew;

  /**
   * Stores the views as given and checks nothing. bind is the path that makes sure they all come
   * from one inflated layout.
   */
  public FragmentResetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull CheckBox checkBox,
      @NonNull TipsEditText tipsEtConfirm, @NonNull TipsEditText tipsEtNew) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.checkBox = checkBox;
    this.tipsEtConfirm = tipsEtConfirm;
    this.tipsEtNew = tipsEtNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no layout params from a parent and
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The order of the checks matters only for the error message. If both check_box and
      // tips_et_new are missing, the message names check_box because it is checked first.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tips_et_confirm;
      TipsEditText tipsEtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tipsEtConfirm == null) {
        break missingId;
      }

      id = R.id.tips_et_new;
      TipsEditText tipsEtNew = ViewBindings.findChildViewById(rootView, id);
      if (tipsEtNew == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentResetPwdBinding((LinearLayout) rootView, btnConfirm, checkBox,
          tipsEtConfirm, tipsEtNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
