/*
 * Binds the dialog_privacy_bottom layout, whose root is a QMUIRoundLinearLayout, to three fields:
 * a QMUIRoundButton and two TextViews. inflate turns the layout resource into views and passes the
 * root to bind. bind resolves btn_next, contentTv and titleTv in that order and either returns a
 * fully populated binding or throws a NullPointerException that names the first missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class DialogPrivacyBottomBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  /**
   * Declared as QMUIRoundButton, so the view found under btn_next must be that type or a subclass,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton btnNext;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  public DialogPrivacyBottomBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundButton btnNext, @NonNull TextView contentTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      QMUIRoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogPrivacyBottomBinding((QMUIRoundLinearLayout) rootView, btnNext, contentTv,
          titleTv);
    }
    // Reached only through a break, so id here is the first id whose lookup returned null;
    // getResourceName turns it into a readable name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
