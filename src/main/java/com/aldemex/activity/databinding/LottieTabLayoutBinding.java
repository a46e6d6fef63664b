/*
 * Inflates the lottie_tab_layout layout and binds a ConstraintLayout root, a RelativeLayout, an
 * ImageView, a LottieAnimationView, a MsgView and a TextView into final fields. Both inflate
 * overloads end in bind, which searches each child by id in a fixed order and throws on the first
 * one that is absent. The container field is not a separate child: it is the root itself, so
 * rootView and container refer to the same object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.widget.MsgView;
import com.aldemex.activity.R;

public final class LottieTabLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final ImageView tabIcon;

  /**
   * Same object as rootView. bind assigns it from the root cast rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieAnimationView lottieTabIcon;

  @NonNull
  public final MsgView msgTip;

  @NonNull
  public final TextView titleTv;

  public LottieTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout iconLayout, @NonNull ImageView tabIcon,
      @NonNull ConstraintLayout container, @NonNull LottieAnimationView lottieTabIcon,
      @NonNull MsgView msgTip, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.tabIcon = tabIcon;
    this.container = container;
    this.lottieTabIcon = lottieTabIcon;
    this.msgTip = msgTip;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. addView runs only when attachToParent is true, and then
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.lottie_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_layout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.iv_tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      // There is no id lookup here, so id still holds R.id.iv_tab_icon. container cannot be
      // missing; only the cast can fail, with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.lottie_tab_icon;
      LottieAnimationView lottieTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (lottieTabIcon == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView msgTip = ViewBindings.findChildViewById(rootView, id);
      if (msgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LottieTabLayoutBinding((ConstraintLayout) rootView, iconLayout, tabIcon,
          container, lottieTabIcon, msgTip, titleTv);
    }
    // Reached only through a break. For example, if every view up to rtv_msg_tip exists but
    // rtv_msg_tip is absent, id equals R.id.rtv_msg_tip and tv_tab_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
