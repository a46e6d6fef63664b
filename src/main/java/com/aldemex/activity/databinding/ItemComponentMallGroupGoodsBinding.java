/*
 * Binds the item_component_mall_group_goods layout to typed, final fields so callers can reach its
 * views without doing their own lookups. Both inflate methods end in bind, and a root that was
 * inflated elsewhere can be passed to bind directly. bind resolves the twelve child views by id,
 * in a fixed order, and then either builds the holder or throws an exception naming the first id
 * it could not find. The holder keeps no other state. getRoot hands back the layout root, for use
 * as a list item or as content.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;
import com.aldemex.activity.common.widget.view.TagGroup;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

/**
 * Every field points into one inflated instance of the layout, so a holder describes exactly one
 * item view and cannot be pointed at a different root.
 */
public final class ItemComponentMallGroupGoodsBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCount;

  @NonNull
  public final SaveQMUIRadiusImageView2 imageIcon;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final SaveQMUIRadiusImageView2 imageMain;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView priceInvalid;

  @NonNull
  public final TextView priceValid;

  @NonNull
  public final TextView symbolValid;

  @NonNull
  public final TagGroup tagGroup;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textGoodsName;

  @NonNull
  public final TextView textName;

  /**
   * The constructor stores each reference exactly as given and checks nothing; the NonNull marks
   * only record the contract. bind is the path that first confirms that every view exists.
   */
  public ItemComponentMallGroupGoodsBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull QMUIRoundButton btnCount, @NonNull SaveQMUIRadiusImageView2 imageIcon,
      @NonNull ImageView imageLocation, @NonNull SaveQMUIRadiusImageView2 imageMain,
      @NonNull LinearLayout layoutPrice, @NonNull TextView priceInvalid,
      @NonNull TextView priceValid, @NonNull TextView symbolValid, @NonNull TagGroup tagGroup,
      @NonNull TextView textDistance, @NonNull TextView textGoodsName, @NonNull TextView textName) {
    this.rootView = rootView;
    this.btnCount = btnCount;
    this.imageIcon = imageIcon;
    this.imageLocation = imageLocation;
    this.imageMain = imageMain;
    this.layoutPrice = layoutPrice;
    this.priceInvalid = priceInvalid;
    this.priceValid = priceValid;
    this.symbolValid = symbolValid;
    this.tagGroup = tagGroup;
    this.textDistance = textDistance;
    this.textGoodsName = textGoodsName;
    this.textName = textName;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComponentMallGroupGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes in the XML have no parent to resolve
    // against. Use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComponentMallGroupGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so that inflate returns the layout root rather than the
    // parent. The parent, if given, still provides the LayoutParams, and attaching is a separate
    // step below.
    View root = inflater.inflate(R.layout.item_component_mall_group_goods, parent, false);
    // addView is called on parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComponentMallGroupGoodsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each step sets id before it searches, so a break leaves id naming the view that is missing.
    // For example, if btn_count and image_icon are found but image_location is not, id ends as
    // R.id.image_location and the nine later lookups never run.
    missingId: {
      id = R.id.btn_count;
      QMUIRoundButton btnCount = ViewBindings.findChildViewById(rootView, id);
      if (btnCount == null) {
        break missingId;
      }

      id = R.id.image_icon;
      SaveQMUIRadiusImageView2 imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_location;
      ImageView imageLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.image_main;
      SaveQMUIRadiusImageView2 imageMain = ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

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

      id = R.id.text_distance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_goods_name;
      TextView textGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsName == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeeded. The cast assumes the root view is
      // a QMUIRoundConstraintLayout and throws ClassCastException otherwise.
      return new ItemComponentMallGroupGoodsBinding((QMUIRoundConstraintLayout) rootView, btnCount,
          imageIcon, imageLocation, imageMain, layoutPrice, priceInvalid, priceValid, symbolValid,
          tagGroup, textDistance, textGoodsName, textName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. After that view is fixed in the layout, the next
    // gap, if there is one, surfaces on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
