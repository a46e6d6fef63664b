/*
 * Binds the title_bar_frag_webview resource: a LinearLayout root holding a RelativeLayout title
 * bar, three ImageViews and a title TextView. inflate creates the layout, optionally adds it to a
 * parent, and calls bind. bind finds the children in a fixed order and throws a
 * NullPointerException naming the first missing id. titleLayout is not a looked-up child but the
 * root itself, so it and rootView refer to the same view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class TitleBarFragWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  public TitleBarFragWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRight,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull RelativeLayout titleBar,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarFragWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarFragWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar_frag_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarFragWebviewBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found ends the lookup and is reported by its id.
    int id;
    missingId: {
      // Order of checks is btn_right, iv_back, iv_close, title_bar, then tv_title; if both iv_back
      // and tv_title are absent, the message names iv_back.
      id = R.id.btn_right;
      ImageView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is reused directly, with no null check and no change to id, because
      // findChildViewById searches only the root's children and would not return the root itself;
      // a root that is not a LinearLayout fails this cast before tv_title is checked.
      LinearLayout titleLayout = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleBarFragWebviewBinding((LinearLayout) rootView, btnRight, ivBack, ivClose,
          titleBar, titleLayout, tvTitle);
    }
    // id is whatever was assigned last before the break; the cast step leaves it at title_bar's
    // id, but that step cannot break, so the reported id always belongs to a lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
