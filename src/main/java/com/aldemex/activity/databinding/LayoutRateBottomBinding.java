/*
 * Binds a rating bottom panel. Its root is a rounded constraint layout holding a star rating view,
 * a close image, a submit button, a text input area, a flexbox, a suggestions container and four
 * text views. Callers get an instance from either inflate overload or from bind on an existing
 * view, and all three routes end in bind, which finds ten children in a fixed order. Every field
 * is final and set once in the constructor, so a binding keeps the same views for its whole life;
 * binding a replaced view needs a new bind call.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.AreaEditText;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;
import com.aldemex.activity.common.widget.view.RatingStarLottie;

public final class LayoutRateBottomBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final AreaEditText areaEt;

  @NonNull
  public final QMUIRoundButton btnSubmit;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final FlexboxLayout layoutFlex;

  @NonNull
  public final LinearLayout layoutSuggestions;

  @NonNull
  public final RatingStarLottie rateStar;

  @NonNull
  public final TextView textBadTips;

  @NonNull
  public final TextView textFunTitle;

  @NonNull
  public final TextView textStarTips;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores its arguments with no checks; only bind confirms each view exists in the tree.
   */
  public LayoutRateBottomBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull AreaEditText areaEt, @NonNull QMUIRoundButton btnSubmit,
      @NonNull ImageView imgClose, @NonNull FlexboxLayout layoutFlex,
      @NonNull LinearLayout layoutSuggestions, @NonNull RatingStarLottie rateStar,
      @NonNull TextView textBadTips, @NonNull TextView textFunTitle,
      @NonNull TextView textStarTips, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.areaEt = areaEt;
    this.btnSubmit = btnSubmit;
    this.imgClose = imgClose;
    this.layoutFlex = layoutFlex;
    this.layoutSuggestions = layoutSuggestions;
    this.rateStar = rateStar;
    this.textBadTips = textBadTips;
    this.textFunTitle = textFunTitle;
    this.textStarTips = textStarTips;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the root is not attached until the addView
    // step.
    View root = inflater.inflate(R.layout.layout_rate_bottom, parent, false);
    if (attachToParent) {
      // addView with no index appends the root after the parent's existing children; a null parent
      // here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Reaching the end of this block means all ten lookups succeeded; any break skips the
    // constructor and falls through to the throw.
    missingId: {
      // id is set before each lookup, not after, so it still names the failed view when the block
      // is left. Example: if img_close and text_title are missing, areaEt and btn_submit resolve,
      // img_close fails, the message names img_close, and text_title is never checked.
      id = R.id.areaEt;
      // The generic return is cast at this assignment, so a view with this id but of another type
      // throws ClassCastException instead.
      AreaEditText areaEt = ViewBindings.findChildViewById(rootView, id);
      if (areaEt == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      QMUIRoundButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_flex;
      FlexboxLayout layoutFlex = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlex == null) {
        break missingId;
      }

      id = R.id.layout_suggestions;
      LinearLayout layoutSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestions == null) {
        break missingId;
      }

      id = R.id.rate_star;
      RatingStarLottie rateStar = ViewBindings.findChildViewById(rootView, id);
      if (rateStar == null) {
        break missingId;
      }

      id = R.id.text_bad_tips;
      TextView textBadTips = ViewBindings.findChildViewById(rootView, id);
      if (textBadTips == null) {
        break missingId;
      }

      id = R.id.text_fun_title;
      TextView textFunTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFunTitle == null) {
        break missingId;
      }

      id = R.id.text_star_tips;
      TextView textStarTips = ViewBindings.findChildViewById(rootView, id);
      if (textStarTips == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a QMUIRoundConstraintLayout for this cast to succeed.
      return new LayoutRateBottomBinding((QMUIRoundConstraintLayout) rootView, areaEt, btnSubmit,
          imgClose, layoutFlex, layoutSuggestions, rateStar, textBadTips, textFunTitle,
          textStarTips, textTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name; if the id cannot be
    // resolved, it throws Resources.NotFoundException before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
