/*
 * Binds the item_component_common_goods layout to typed fields: a goods card with a main image,
 * name, price texts, tag group, plan section and count button. inflate builds the tree and passes
 * its root to bind. bind looks up ten children in a fixed order and builds the holder only when
 * every one is found. The root also serves as the layoutRoot field, so rootView and layoutRoot
 * refer to the same object. Fields are final, so a binding cannot be pointed at another view; a
 * new view needs a new bind call.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;
import com.aldemex.activity.common.widget.view.TagGroup;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class ItemComponentCommonGoodsBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCount;

  @NonNull
  public final SaveQMUIRadiusImageView2 imageMain;

  @NonNull
  public final QMUIRoundLinearLayout layoutPlan;

  @NonNull
  public final LinearLayout layoutPrice;

  /**
   * Same object as rootView; bind does not look it up by id but takes it from the root.
   */
  @NonNull
  public final QMUIRoundConstraintLayout layoutRoot;

  @NonNull
  public final TextView priceInvalid;

  @NonNull
  public final TextView priceValid;

  @NonNull
  public final TextView symbolValid;

  @NonNull
  public final TagGroup tagGroup;

  @NonNull
  public final TextView textGoodsName;

  @NonNull
  public final TextView textPlan;

  public ItemComponentCommonGoodsBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull QMUIRoundButton btnCount, @NonNull SaveQMUIRadiusImageView2 imageMain,
      @NonNull QMUIRoundLinearLayout layoutPlan, @NonNull LinearLayout layoutPrice,
      @NonNull QMUIRoundConstraintLayout layoutRoot, @NonNull TextView priceInvalid,
      @NonNull TextView priceValid, @NonNull TextView symbolValid, @NonNull TagGroup tagGroup,
      @NonNull TextView textGoodsName, @NonNull TextView textPlan) {
    this.rootView = rootView;
    this.btnCount = btnCount;
    this.imageMain = imageMain;
    this.layoutPlan = layoutPlan;
    this.layoutPrice = layoutPrice;
    this.layoutRoot = layoutRoot;
    this.priceInvalid = priceInvalid;
    this.priceValid = priceValid;
    this.symbolValid = symbolValid;
    this.tagGroup = tagGroup;
    this.textGoodsName = textGoodsName;
    this.textPlan = textPlan;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComponentCommonGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached card with no parent layout params; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComponentCommonGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card root, not the parent. Attaching
    // happens next, and fails with NullPointerException if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.item_component_common_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComponentCommonGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_count;
      QMUIRoundButton btnCount = ViewBindings.findChildViewById(rootView, id);
      if (btnCount == null) {
        break missingId;
      }

      id = R.id.image_main;
      SaveQMUIRadiusImageView2 imageMain = ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      id = R.id.layout_plan;
      QMUIRoundLinearLayout layoutPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlan == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      // The root is cast rather than searched because findChildViewById looks only below the root,
      // so a lookup for the root's own id would come back null. A root of another class throws
      // ClassCastException here, before the remaining lookups run.
      QMUIRoundConstraintLayout layoutRoot = (QMUIRoundConstraintLayout) rootView;

      id = R.id.price_invalid;
      TextView priceInvalid = ViewBindings.findChildViewById(rootView, id);
      if (priceInvalid == null) {
        break missingId;
      }

      id = R.id.price_valid;
      TextView priceValid = ViewBindings.findChildViewById(rootView, id);
      if (priceValid == null) {
        break missingId;
      }

      id = R.id.symbol_valid;
      TextView symbolValid = ViewBindings.findChildViewById(rootView, id);
      if (symbolValid == null) {
        break missingId;
      }

      id = R.id.tag_group;
      TagGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.text_goods_name;
      TextView textGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsName == null) {
        break missingId;
      }

      id = R.id.text_plan;
      TextView textPlan = ViewBindings.findChildViewById(rootView, id);
      if (textPlan == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one above and cannot fail once that one has
      // passed.
      return new ItemComponentCommonGoodsBinding((QMUIRoundConstraintLayout) rootView, btnCount,
          imageMain, layoutPlan, layoutPrice, layoutRoot, priceInvalid, priceValid, symbolValid,
          tagGroup, textGoodsName, textPlan);
    }
    // Names the first lookup that failed. For example, if tag_group is missing, later ids such as
    // text_plan are never checked, and the message ends in id/tag_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
