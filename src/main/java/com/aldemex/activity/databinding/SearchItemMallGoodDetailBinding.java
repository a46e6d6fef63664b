/*
 * Wraps the search_item_mall_good_detail layout, a LinearLayout with a QMUIRoundButton and two
 * TextViews. Either inflate method builds the tree and hands it to bind, which looks the three
 * views up by id. bind returns a binding only when all three are present, and otherwise throws
 * naming the first missing id.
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
import com.aldemex.activity.R;

public final class SearchItemMallGoodDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to view id btn_discount; the field name reverses the id's word order.
   */
  @NonNull
  public final QMUIRoundButton discountButton;

  /**
   * Bound to view id text_name. nameText and priceText are both TextViews, so swapping them in the
   * constructor compiles silently.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Bound to view id text_price.
   */
  @NonNull
  public final TextView priceText;

  public SearchItemMallGoodDetailBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton discountButton, @NonNull TextView nameText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.discountButton = discountButton;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemMallGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemMallGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the LinearLayout itself. Attaching is done below
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.search_item_mall_good_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemMallGoodDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_discount;
      QMUIRoundButton discountButton = ViewBindings.findChildViewById(rootView, id);
      if (discountButton == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if rootView has another type.
      return new SearchItemMallGoodDetailBinding((LinearLayout) rootView, discountButton, nameText,
          priceText);
    }
    // Example: with btn_discount present but text_name absent, id holds R.id.text_name here and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
