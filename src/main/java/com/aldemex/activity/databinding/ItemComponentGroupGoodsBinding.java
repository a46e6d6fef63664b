/*
 * Binds the item_component_group_goods layout to typed fields: a card with a main image, price
 * texts, a tag group, a count text and a title. The flow runs from inflate, which builds the tree,
 * to bind, which looks up eight children under the root and only then calls the constructor. It
 * has no plan section or count button, and its root is exposed only as rootView.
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

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;
import com.aldemex.activity.common.widget.view.TagGroup;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class ItemComponentGroupGoodsBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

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
  public final TextView textCount;

  @NonNull
  public final TextView textTitle;

  public ItemComponentGroupGoodsBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull SaveQMUIRadiusImageView2 imageMain, @NonNull LinearLayout layoutPrice,
      @NonNull TextView priceInvalid, @NonNull TextView priceValid, @NonNull TextView symbolValid,
      @NonNull TagGroup tagGroup, @NonNull TextView textCount, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageMain = imageMain;
    this.layoutPrice = layoutPrice;
    this.priceInvalid = priceInvalid;
    this.priceValid = priceValid;
    this.symbolValid = symbolValid;
    this.tagGroup = tagGroup;
    this.textCount = textCount;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComponentGroupGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no parent layout params until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComponentGroupGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets its layout params be applied while still returning the card
    // root. With attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_component_group_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComponentGroupGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.image_main;
      // Each found view is assigned to a typed local. A child with this id but of a different
      // class therefore fails with ClassCastException instead of reaching the break.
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

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // All eight lookups have succeeded at this point; the cast fails with ClassCastException if
      // the root is not a QMUIRoundConstraintLayout.
      return new ItemComponentGroupGoodsBinding((QMUIRoundConstraintLayout) rootView, imageMain,
          layoutPrice, priceInvalid, priceValid, symbolValid, tagGroup, textCount, textTitle);
    }
    // getResourceName turns the failing id into a package:id/name string. For example, a missing
    // text_count gives a message ending in id/text_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
