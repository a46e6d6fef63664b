/*
 * Resolves the views of the home_component_youlin layout into typed fields for callers. The
 * inflate overloads create the view tree and pass its ConstraintLayout root to bind. bind searches
 * for 21 child ids in a fixed order inside one labeled block and passes the results to the
 * constructor in that same order. If any child is missing, bind throws a NullPointerException
 * naming that id. To add a view, a maintainer must add a field, a constructor parameter and
 * assignment, a lookup inside the block, and an argument in the final constructor call, all of the
 * same type.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.MarqueeView;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class HomeComponentYoulinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.guideline like the other children, so the layout must give the guideline
   * that id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final QMUIRadiusImageView2 imageDefault;

  @NonNull
  public final QMUIRadiusImageView2 imageGoods;

  @NonNull
  public final QMUIRadiusImageView2 imagePlan;

  @NonNull
  public final MarqueeView messageQ;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final QMUIRoundLinearLayout planLayout;

  @NonNull
  public final QMUIRoundButton tagBtn;

  @NonNull
  public final TextView textGoods;

  /**
   * Typed as QMUIRoundButton, not TextView, so the view with id text_info must be that class or a
   * subclass for the lookup result to fit.
   */
  @NonNull
  public final QMUIRoundButton textInfo;

  @NonNull
  public final TextView textPrice;

  /**
   * Filled from R.id.text_price_unValid; the id keeps its mixed case, which any rename in the
   * layout must match.
   */
  @NonNull
  public final TextView textPriceUnValid;

  @NonNull
  public final TextView youlinContentTv;

  @NonNull
  public final QMUIRoundConstraintLayout youlinDefaultLayout;

  @NonNull
  public final QMUIRadiusImageView2 youlinFullImage;

  @NonNull
  public final QMUIRoundConstraintLayout youlinLayout;

  /**
   * Filled from R.id.youlin_more, not from an id spelled like this field, so a search for the
   * field name will not find the layout entry.
   */
  @NonNull
  public final TextView youlinMoreTv;

  @NonNull
  public final TextView youlinNameTv;

  @NonNull
  public final QMUIRoundButton youlinTag;

  @NonNull
  public final QMUIRoundButton youlinTagBtn;

  /**
   * Assigns all 22 references in parameter order and does no lookup or null check, so a direct
   * caller must supply views that belong to one inflated tree.
   */
  public HomeComponentYoulinBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull QMUIRadiusImageView2 imageDefault,
      @NonNull QMUIRadiusImageView2 imageGoods, @NonNull QMUIRadiusImageView2 imagePlan,
      @NonNull MarqueeView messageQ, @NonNull TextView moreTv, @NonNull TextView nameTv,
      @NonNull QMUIRoundLinearLayout planLayout, @NonNull QMUIRoundButton tagBtn,
      @NonNull TextView textGoods, @NonNull QMUIRoundButton textInfo, @NonNull TextView textPrice,
      @NonNull TextView textPriceUnValid, @NonNull TextView youlinContentTv,
      @NonNull QMUIRoundConstraintLayout youlinDefaultLayout,
      @NonNull QMUIRadiusImageView2 youlinFullImage,
      @NonNull QMUIRoundConstraintLayout youlinLayout, @NonNull TextView youlinMoreTv,
      @NonNull TextView youlinNameTv, @NonNull QMUIRoundButton youlinTag,
      @NonNull QMUIRoundButton youlinTagBtn) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageDefault = imageDefault;
    this.imageGoods = imageGoods;
    this.imagePlan = imagePlan;
    this.messageQ = messageQ;
    this.moreTv = moreTv;
    this.nameTv = nameTv;
    this.planLayout = planLayout;
    this.tagBtn = tagBtn;
    this.textGoods = textGoods;
    this.textInfo = textInfo;
    this.textPrice = textPrice;
    this.textPriceUnValid = textPriceUnValid;
    this.youlinContentTv = youlinContentTv;
    this.youlinDefaultLayout = youlinDefaultLayout;
    this.youlinFullImage = youlinFullImage;
    this.youlinLayout = youlinLayout;
    this.youlinMoreTv = youlinMoreTv;
    this.youlinNameTv = youlinNameTv;
    this.youlinTag = youlinTag;
    this.youlinTagBtn = youlinTagBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComponentYoulinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponentYoulinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent can still shape the root's layout params; adding
    // the root happens only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.home_component_youlin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponentYoulinBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id set to the view just searched for. For example,
    // if image_plan were absent, guideline, image_default and image_goods are found, id stays
    // R.id.image_plan, and the other 17 ids are never searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_default;
      QMUIRadiusImageView2 imageDefault = ViewBindings.findChildViewById(rootView, id);
      if (imageDefault == null) {
        break missingId;
      }

      id = R.id.image_goods;
      QMUIRadiusImageView2 imageGoods = ViewBindings.findChildViewById(rootView, id);
      if (imageGoods == null) {
        break missingId;
      }

      id = R.id.image_plan;
      QMUIRadiusImageView2 imagePlan = ViewBindings.findChildViewById(rootView, id);
      if (imagePlan == null) {
        break missingId;
      }

      id = R.id.message_q;
      MarqueeView messageQ = ViewBindings.findChildViewById(rootView, id);
      if (messageQ == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.plan_layout;
      QMUIRoundLinearLayout planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.tag_btn;
      QMUIRoundButton tagBtn = ViewBindings.findChildViewById(rootView, id);
      if (tagBtn == null) {
        break missingId;
      }

      id = R.id.text_goods;
      TextView textGoods = ViewBindings.findChildViewById(rootView, id);
      if (textGoods == null) {
        break missingId;
      }

      id = R.id.text_info;
      QMUIRoundButton textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_price_unValid;
      TextView textPriceUnValid = ViewBindings.findChildViewById(rootView, id);
      if (textPriceUnValid == null) {
        break missingId;
      }

      id = R.id.youlin_content_tv;
      TextView youlinContentTv = ViewBindings.findChildViewById(rootView, id);
      if (youlinContentTv == null) {
        break missingId;
      }

      id = R.id.youlin_default_layout;
      // Its type must match the layout's element; a view of another class under this id fails with
      // ClassCastException when the generic result is assigned.
      QMUIRoundConstraintLayout youlinDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (youlinDefaultLayout == null) {
        break missingId;
      }

      id = R.id.youlin_full_image;
      QMUIRadiusImageView2 youlinFullImage = ViewBindings.findChildViewById(rootView, id);
      if (youlinFullImage == null) {
        break missingId;
      }

      id = R.id.youlin_layout;
      QMUIRoundConstraintLayout youlinLayout = ViewBindings.findChildViewById(rootView, id);
      if (youlinLayout == null) {
        break missingId;
      }

      // The lookup uses the id youlin_more, while the field is named youlinMoreTv.
      id = R.id.youlin_more;
      TextView youlinMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (youlinMoreTv == null) {
        break missingId;
      }

      id = R.id.youlin_name_tv;
      TextView youlinNameTv = ViewBindings.findChildViewById(rootView, id);
      if (youlinNameTv == null) {
        break missingId;
      }

      id = R.id.youlin_tag;
      QMUIRoundButton youlinTag = ViewBindings.findChildViewById(rootView, id);
      if (youlinTag == null) {
        break missingId;
      }

      id = R.id.youlin_tag_btn;
      QMUIRoundButton youlinTagBtn = ViewBindings.findChildViewById(rootView, id);
      if (youlinTagBtn == null) {
        break missingId;
      }

      // Only here is the root cast to ConstraintLayout; a root of another type throws
      // ClassCastException even after every child has been found.
      return new HomeComponentYoulinBinding((ConstraintLayout) rootView, guideline, imageDefault,
          imageGoods, imagePlan, messageQ, moreTv, nameTv, planLayout, tagBtn, textGoods, textInfo,
          textPrice, textPriceUnValid, youlinContentTv, youlinDefaultLayout, youlinFullImage,
          youlinLayout, youlinMoreTv, youlinNameTv, youlinTag, youlinTagBtn);
    }
    // Runs only after a break, so id names the single missing view found first, and
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
