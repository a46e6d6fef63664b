/*
 * Binds a header layout: a LinearLayout root with a native ad view, a restart button, a Lottie
 * animation, a promote component and three text views. The static inflate overloads inflate the
 * layout and hand its root to bind. bind resolves seven children by id, typing each one by its
 * assignment, and throws NullPointerException naming the first id it cannot find. The constructor
 * only stores references, so bind is the path that checks every field exists before an instance is
 * built.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.TxNativeAdView;
import com.aldemex.activity.common.widget.view.PromoteComponent;

public final class LayoutOpenSuccessHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TxNativeAdView adImg;

  @NonNull
  public final QMUIRoundButton btnRestart;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final PromoteComponent promote;

  @NonNull
  public final TextView textFlowTag;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the given views as they are, with no null or type checks; only bind verifies them
   * against the view tree.
   */
  public LayoutOpenSuccessHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TxNativeAdView adImg, @NonNull QMUIRoundButton btnRestart,
      @NonNull TextView infoTv, @NonNull LottieAnimationView lottie,
      @NonNull PromoteComponent promote, @NonNull TextView textFlowTag,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.adImg = adImg;
    this.btnRestart = btnRestart;
    this.infoTv = infoTv;
    this.lottie = lottie;
    this.promote = promote;
    this.textFlowTag = textFlowTag;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenSuccessHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenSuccessHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_open_success_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenSuccessHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the missing view,
    // and later views are never searched. Example: with lottie and title_tv both absent, ad_img,
    // btn_restart and info_tv resolve, lottie fails, and the message names lottie.
    missingId: {
      id = R.id.ad_img;
      // findChildViewById returns a generic type, so the cast happens at this assignment; a view
      // with this id but of another class throws ClassCastException instead of the missing-view
      // error.
      TxNativeAdView adImg = ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      QMUIRoundButton btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.promote;
      PromoteComponent promote = ViewBindings.findChildViewById(rootView, id);
      if (promote == null) {
        break missingId;
      }

      id = R.id.text_flow_tag;
      TextView textFlowTag = ViewBindings.findChildViewById(rootView, id);
      if (textFlowTag == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout for the
      // cast to pass.
      return new LayoutOpenSuccessHeaderBinding((LinearLayout) rootView, adImg, btnRestart,
          infoTv, lottie, promote, textFlowTag, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
