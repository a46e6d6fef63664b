/*
 * Gives typed access to the act_fengchao_status layout: a RelativeLayout root holding a content
 * area, two QMUI round buttons, a status image and two status texts. Callers either inflate the
 * layout or bind an existing view. bind checks all six children by id in order and throws
 * NullPointerException naming the first missing one, so a binding it returns never holds a null
 * field. Unlike the other bindings here, no field aliases the root.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class ActFengchaoStatusBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is the only field that bind fills without a child lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final QMUIRoundButton finishBtn;

  @NonNull
  public final QMUIRoundButton retryBtn;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView statusInfoTv;

  @NonNull
  public final TextView statusTv;

  /**
   * Arguments follow field order. finishBtn and retryBtn share a type, as do the two TextViews, so
   * a swap would still compile.
   */
  public ActFengchaoStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull QMUIRoundButton finishBtn,
      @NonNull QMUIRoundButton retryBtn, @NonNull ImageView statusImg,
      @NonNull TextView statusInfoTv, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.finishBtn = finishBtn;
    this.retryBtn = retryBtn;
    this.statusImg = statusImg;
    this.statusInfoTv = statusInfoTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFengchaoStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFengchaoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here; attaching is done by hand below, so the binding's root is the
    // inflated view.
    View root = inflater.inflate(R.layout.act_fengchao_status, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFengchaoStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup runs only after the earlier ones succeed, and a break leaves id on the view that
    // was not found.
    missingId: {
      id = R.id.contentLl;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.finishBtn;
      QMUIRoundButton finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      QMUIRoundButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.statusImg;
      ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.statusInfoTv;
      TextView statusInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (statusInfoTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, and it throws ClassCastException if
      // the view is not a RelativeLayout.
      return new ActFengchaoStatusBinding((RelativeLayout) rootView, contentLl, finishBtn,
          retryBtn, statusImg, statusInfoTv, statusTv);
    }
    // Example: with contentLl present but finishBtn absent, id holds R.id.finishBtn and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
