/*
 * Binds the fragment_nickname layout, a QMUILinearLayout with a confirm button and a TipsEditText
 * for the nickname. bind looks up the button and then the text field. It returns the binding when
 * both exist and otherwise throws a NullPointerException that names the missing id.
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

public final class FragmentNicknameBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout root;

  /**
   * 确认按钮
   */
  @NonNull
  public final QMUIRoundButton btnConfirm;

  /**
   * 昵称输入框
   */
  @NonNull
  public final TipsEditText nicknameEditText;

  public FragmentNicknameBinding(@NonNull QMUILinearLayout root,
      @NonNull QMUIRoundButton btnConfirm, @NonNull TipsEditText nicknameEditText) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.nicknameEditText = nicknameEditText;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If a parent is given, it shapes the layout parameters during inflation; the view joins it only
   * when attachToParent is true, and that case requires parent to be non-null.
   */
  @NonNull
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNicknameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The field nicknameEditText is bound from the id tips_et_nickname, so that id is the one
      // that appears in the error if the view is absent.
      id = R.id.tips_et_nickname;
      TipsEditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
        break missingId;
      }

      return new FragmentNicknameBinding((QMUILinearLayout) rootView, btnConfirm, nicknameEditText);
    }
    // If the button is missing, the text field is never checked, so the message names btn_confirm
    // even when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
