/*
 * Binds the code dialog layout to typed fields: a ConstraintLayout root, a close ImageButton, a
 * rounded SaveQMUIRadiusImageView2, a confirm TextView, a QMUIRoundLinearLayout content block and
 * a content TextView. Both inflate overloads end in bind, which looks up the five children in a
 * fixed order and builds the holder only after all are found, so a returned binding never has an
 * absent child. The holder keeps no state beyond these view references and can be used as soon as
 * it is returned.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class ActivityCodeDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final SaveQMUIRadiusImageView2 codeImg;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final QMUIRoundLinearLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  public ActivityCodeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull SaveQMUIRadiusImageView2 codeImg,
      @NonNull TextView confirmBtn, @NonNull QMUIRoundLinearLayout contentLayout,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.codeImg = codeImg;
    this.confirmBtn = confirmBtn;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere;
    // the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which is what
    // bind must receive; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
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

      // Reached only when all five lookups succeeded; the root cast comes last, so a missing child
      // is reported before a wrong root type would be.
      return new ActivityCodeDialogBinding((ConstraintLayout) rootView, closeBtn, codeImg,
          confirmBtn, contentLayout, contentTv);
    }
    // Example: if close_btn is found but code_img is not, the block breaks with id still set to
    // R.id.code_img, and its full resource name goes into the message; later children are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
