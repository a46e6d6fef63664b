/*
 * Binds a NestedScrollView root to five views: a QMUIRadiusImageView2, a Button, two TextViews and
 * a LinearLayout. Creation goes through bind, reached directly or via either inflate overload.
 * bind checks the five ids in field order and builds the binding only when none is absent, so
 * every field of a returned object is non-null.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ActivityWxAccountExistBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final QMUIRadiusImageView2 avatarIv;

  @NonNull
  public final Button bindWxBtn;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView phoneTv;

  /**
   * Looked up by the id serviceProtocolLinearLayout, not by a name matching this field, so a
   * missing-view error names that id.
   */
  @NonNull
  public final LinearLayout serviceProtocolLayout;

  public ActivityWxAccountExistBinding(@NonNull NestedScrollView root,
      @NonNull QMUIRadiusImageView2 avatarIv, @NonNull Button bindWxBtn,
      @NonNull TextView nickNameTv, @NonNull TextView phoneTv,
      @NonNull LinearLayout serviceProtocolLayout) {
    this.root = root;
    this.avatarIv = avatarIv;
    this.bindWxBtn = bindWxBtn;
    this.nickNameTv = nickNameTv;
    this.phoneTv = phoneTv;
    this.serviceProtocolLayout = serviceProtocolLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWxAccountExistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxAccountExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params only. Attaching happens through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wx_account_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxAccountExistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      QMUIRadiusImageView2 avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.bind_wx_btn;
      Button bindWxBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindWxBtn == null) {
        break missingId;
      }

      id = R.id.nick_name_tv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // Last of the five lookups, so its absence is reported only when the four earlier views were
      // all found.
      id = R.id.serviceProtocolLinearLayout;
      LinearLayout serviceProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceProtocolLayout == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. That class is not a ScrollView subclass, so a
      // framework ScrollView root would fail this cast with ClassCastException.
      return new ActivityWxAccountExistBinding((NestedScrollView) rootView, avatarIv, bindWxBtn,
          nickNameTv, phoneTv, serviceProtocolLayout);
    }
    // The message carries the full resource name in package:id/entry form. With only phone_tv
    // absent, it ends in id/phone_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
