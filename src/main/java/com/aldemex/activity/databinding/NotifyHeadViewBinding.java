/*
 * Binds the notify head view, a LinearLayout root with an ImageView, closeImg, and a
 * QMUIRoundButton, confirmBtn. inflate builds R.layout.notify_head_view and passes the root to
 * bind. bind requires both children and throws NullPointerException naming the first one it cannot
 * find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class NotifyHeadViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final QMUIRoundButton confirmBtn;

  public NotifyHeadViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImg,
      @NonNull QMUIRoundButton confirmBtn) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides only layout params here. Attaching is done by addView below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.notify_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyHeadViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run close_img and then confirm_btn. If both are missing, the message names
    // close_img, because the first failure ends the block.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      // A view with this id that is not a QMUIRoundButton fails here with ClassCastException
      // instead of the missing-view message.
      QMUIRoundButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      return new NotifyHeadViewBinding((LinearLayout) rootView, closeImg, confirmBtn);
    }
    // Reached only through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
