/*
 * Wraps the views of the dialog_person_code_layout layout, a QMUIRoundLinearLayout root with five
 * child widgets, as final fields. Callers get an instance from inflate, which builds the layout
 * and then hands it to bind, or from bind on a root inflated elsewhere. bind finds every required
 * id before it builds the object, so a binding it returns holds no null reference. A layout
 * lacking any of the ids produces a NullPointerException that names the first one not found.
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

public final class DialogPersonCodeLayoutBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView infoText;

  public DialogPersonCodeLayoutBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull EditText codeEdit, @NonNull TextView codeText,
      @NonNull TextView confirmTv, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.codeEdit = codeEdit;
    this.codeText = codeText;
    this.confirmTv = confirmTv;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater derive layout params for the root, while attaching is done
   * separately with addView; when attachToParent is true, parent must be non-null or addView
   * throws.
   */
  @NonNull
  public static DialogPersonCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_person_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonCodeLayoutBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the id that failed, and
    // the code below turns that id into a resource name for the message.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a QMUIRoundLinearLayout; a different root type
      // causes a ClassCastException here.
      return new DialogPersonCodeLayoutBinding((QMUIRoundLinearLayout) rootView, cancelTv, codeEdit,
          codeText, confirmTv, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
