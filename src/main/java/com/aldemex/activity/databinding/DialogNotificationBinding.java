/*
 * Binds the views of the dialog_notification layout under a LinearLayout root: a close
 * ImageButton, a SaveQMUIRadiusImageView2 image, a confirm text, a QMUIRoundLinearLayout content
 * container, and content and title texts. inflate builds the tree and calls bind. bind finds each
 * required descendant by ID and constructs the binding once all six are present. The fields are
 * final, so each reference is fixed once built.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final SaveQMUIRadiusImageView2 codeImg;

  @NonNull
  public final TextView confirmBtn;

  /**
   * A container found by ID like any other child; contentTv and titleTv are separate fields and
   * bind checks them on their own.
   */
  @NonNull
  public final QMUIRoundLinearLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  /**
   * All views passed here have passed bind's null checks.
   */
  public DialogNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull SaveQMUIRadiusImageView2 codeImg,
      @NonNull TextView confirmBtn, @NonNull QMUIRoundLinearLayout contentLayout,
      @NonNull TextView contentTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.codeImg = codeImg;
    this.confirmBtn = confirmBtn;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so XML layout params on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, and only when requested; that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    // Lookups go close, code image, confirm, content layout, content text, title. The first null
    // result breaks out with id still set to that view's ID.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.code_img;
      SaveQMUIRadiusImageView2 codeImg = ViewBindings.findChildViewById(rootView, id);
      if (codeImg == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      QMUIRoundLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogNotificationBinding((LinearLayout) rootView, closeBtn, codeImg, confirmBtn,
          contentLayout, contentTv, titleTv);
    }
    // Builds the error message from the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
