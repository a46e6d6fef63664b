/*
 * Binds the change-phone bottom dialog: a rounded QMUI linear layout root with a round button, a
 * text view in phoneTv and an image view held in titleTv. The inflate overloads build the tree and
 * pass it to bind. Bind looks up changePhoneBtn, phoneTv and titleTv in that order and throws on
 * the first one missing. These IDs are camelCase, so the lookups use R.id names in that form.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class DialogChangePhoneBottomBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRoundButton changePhoneBtn;

  @NonNull
  public final TextView phoneTv;

  /**
   * Declared as ImageView, so text methods are unavailable on it.
   */
  @NonNull
  public final ImageView titleTv;

  public DialogChangePhoneBottomBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundButton changePhoneBtn, @NonNull TextView phoneTv,
      @NonNull ImageView titleTv) {
    this.rootView = rootView;
    this.changePhoneBtn = changePhoneBtn;
    this.phoneTv = phoneTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePhoneBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePhoneBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the call fails on addView after inflation has
    // already happened.
    View root = inflater.inflate(R.layout.dialog_change_phone_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePhoneBottomBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.changePhoneBtn;
      QMUIRoundButton changePhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneBtn == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      ImageView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogChangePhoneBottomBinding((QMUIRoundLinearLayout) rootView, changePhoneBtn,
          phoneTv, titleTv);
    }
    // Example: if only phoneTv is absent, changePhoneBtn was found, id holds R.id.phoneTv, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
