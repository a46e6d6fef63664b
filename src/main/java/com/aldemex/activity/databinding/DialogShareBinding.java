/*
 * Binds the dialog_share layout, a RelativeLayout root holding an avatar image, an EditText,
 * several TextViews and a plain View, to final fields. inflate creates the tree from the resource
 * and passes the root to bind. bind resolves eight ids in a fixed order and returns a binding only
 * if every one is found; otherwise it throws a NullPointerException that names the first absent
 * id. The constructor just stores what it receives, so the layout's shape is checked only in bind.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView negativeTv;

  @NonNull
  public final TextView positiveTv;

  @NonNull
  public final EditText remarkEt;

  @NonNull
  public final TextView targetNameTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as plain View, so any widget type under vertical_divide_view satisfies the lookup.
   */
  @NonNull
  public final View verticalDivideView;

  /**
   * The arguments follow the same order as the fields, which is alphabetical by id, and bind
   * passes them in exactly this order.
   */
  public DialogShareBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 avatarIv, @NonNull TextView contentTv,
      @NonNull TextView negativeTv, @NonNull TextView positiveTv, @NonNull EditText remarkEt,
      @NonNull TextView targetNameTv, @NonNull TextView titleTv, @NonNull View verticalDivideView) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.contentTv = contentTv;
    this.negativeTv = negativeTv;
    this.positiveTv = positiveTv;
    this.remarkEt = remarkEt;
    this.targetNameTv = targetNameTv;
    this.titleTv = titleTv;
    this.verticalDivideView = verticalDivideView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only to obtain its layout params; it joins parent only
    // through addView, when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups share one id variable and one exit; for example, a layout lacking
    // remark_et yields the message for remark_et, and target_name_tv, title_tv and
    // vertical_divide_view are never checked.
    missingId: {
      id = R.id.avatar_iv;
      QMUIRadiusImageView2 avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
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

      id = R.id.remark_et;
      EditText remarkEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.target_name_tv;
      TextView targetNameTv = ViewBindings.findChildViewById(rootView, id);
      if (targetNameTv == null) {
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

      // The root cast comes last, so a layout with all the ids but a root other than
      // RelativeLayout fails with a ClassCastException rather than the missing-id error.
      return new DialogShareBinding((RelativeLayout) rootView, avatarIv, contentTv, negativeTv,
          positiveTv, remarkEt, targetNameTv, titleTv, verticalDivideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
