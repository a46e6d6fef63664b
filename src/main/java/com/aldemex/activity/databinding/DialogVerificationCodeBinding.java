/*
 * Wraps the dialog_verification_code layout, a QMUIRoundLinearLayout root with one EditText and
 * six TextViews, in a binding with a final field for each. inflate creates the views and routes
 * them through bind. bind searches for et_code, text_action, text_cancel, text_confirm,
 * text_error, text_subTitle and text_title in that order. If it finds every id it casts the root
 * and builds the binding; otherwise it throws a NullPointerException with the resource name of the
 * first id it could not find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class DialogVerificationCodeBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  /**
   * The only editable field here; this class neither reads nor checks its text.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  public DialogVerificationCodeBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull EditText etCode, @NonNull TextView textAction, @NonNull TextView textCancel,
      @NonNull TextView textConfirm, @NonNull TextView textError, @NonNull TextView textSubTitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.textAction = textAction;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.textError = textError;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added as the last child of parent, and parent must not be
   * null.
   */
  @NonNull
  public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationCodeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so its value survives the break and can be named in the
    // exception.
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.text_action;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_subTitle;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root of a type other than
      // QMUIRoundLinearLayout raises a ClassCastException here instead of the missing-id error.
      return new DialogVerificationCodeBinding((QMUIRoundLinearLayout) rootView, etCode, textAction,
          textCancel, textConfirm, textError, textSubTitle, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
