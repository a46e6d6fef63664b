/*
 * Exposes the views of the dialog_v4 layout, a RelativeLayout root with an avatar
 * QMUIRadiusImageView2, an EditText, four TextViews and a plain View, through final fields.
 * inflate builds the tree and ends in bind, which looks up seven ids in order and builds the
 * binding only when all are present. A missing id ends the lookups at once and surfaces as a
 * NullPointerException carrying that id's resource name, so a binding with only some views filled
 * in is never returned.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class DialogV4Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarIv;

  /**
   * bind requires that content_et resolve to an EditText, so a plain TextView under that id fails
   * with a ClassCastException.
   */
  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView negativeTv;

  @NonNull
  public final TextView positiveTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View verticalDivideView;

  public DialogV4Binding(@NonNull RelativeLayout rootView, @NonNull QMUIRadiusImageView2 avatarIv,
      @NonNull EditText contentEt, @NonNull TextView messageTv, @NonNull TextView negativeTv,
      @NonNull TextView positiveTv, @NonNull TextView titleTv, @NonNull View verticalDivideView) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.contentEt = contentEt;
    this.messageTv = messageTv;
    this.negativeTv = negativeTv;
    this.positiveTv = positiveTv;
    this.titleTv = titleTv;
    this.verticalDivideView = verticalDivideView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created without a parent and without
   * layout params taken from a parent.
   */
  @NonNull
  public static DialogV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogV4Binding bind(@NonNull View rootView) {
    int id;
    // The lookup order is avatar_iv, content_et, message_tv, negative_tv, positive_tv, title_tv,
    // vertical_divide_view; only the first missing one is reported.
    missingId: {
      id = R.id.avatar_iv;
      QMUIRadiusImageView2 avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.negative_tv;
      TextView negativeTv = ViewBindings.findChildViewById(rootView, id);
      if (negativeTv == null) {
        break missingId;
      }

      id = R.id.positive_tv;
      TextView positiveTv = ViewBindings.findChildViewById(rootView, id);
      if (positiveTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vertical_divide_view;
      View verticalDivideView = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivideView == null) {
        break missingId;
      }

      return new DialogV4Binding((RelativeLayout) rootView, avatarIv, contentEt, messageTv,
          negativeTv, positiveTv, titleTv, verticalDivideView);
    }
    // getResourceName is called only on this failure path, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
