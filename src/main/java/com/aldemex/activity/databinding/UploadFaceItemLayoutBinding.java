/*
 * Binds the upload_face_item_layout layout: each inflate overload builds the view tree and passes
 * its root to bind. bind finds five required children beneath a ConstraintLayout root and returns
 * them together in one holder of final fields. The first id that cannot be found ends bind with a
 * NullPointerException naming that id, so callers get either every view or none.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class UploadFaceItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton actionBtn;

  @NonNull
  public final QMUIRadiusImageView2 headImg;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final QMUIRoundButton statusBtn;

  public UploadFaceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton actionBtn, @NonNull QMUIRadiusImageView2 headImg,
      @NonNull TextView infoTv, @NonNull TextView nameTv, @NonNull QMUIRoundButton statusBtn) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.headImg = headImg;
    this.infoTv = infoTv;
    this.nameTv = nameTv;
    this.statusBtn = statusBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadFaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadFaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is a separate step, and asking to
    // attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.upload_face_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadFaceItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first absent view; with
    // action_btn present and head_img missing, the message names head_img and info_tv onward are
    // never searched.
    missingId: {
      id = R.id.action_btn;
      QMUIRoundButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.head_img;
      QMUIRadiusImageView2 headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.status_btn;
      QMUIRoundButton statusBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here.
      return new UploadFaceItemLayoutBinding((ConstraintLayout) rootView, actionBtn, headImg,
          infoTv, nameTv, statusBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
