/*
 * Gives typed access to the ConstraintLayout root and five child views of the item_parking_order
 * layout. The inflate overloads build the tree from that layout and hand it to bind. bind finds
 * each child by id, stops at the first one absent, and otherwise passes them all to the
 * constructor in that order.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ItemParkingOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as an ImageView, so the bottom_line_iv child must be an ImageView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView grayText;

  @NonNull
  public final TextView payText;

  public ItemParkingOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomLine, @NonNull TextView cardType, @NonNull TextView content,
      @NonNull TextView grayText, @NonNull TextView payText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cardType = cardType;
    this.content = content;
    this.grayText = grayText;
    this.payText = payText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned unattached; with true it is added to parent
    // after inflation, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_parking_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottom_line_iv;
      ImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.card_type_tv;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gray_tv;
      TextView grayText = ViewBindings.findChildViewById(rootView, id);
      if (grayText == null) {
        break missingId;
      }

      id = R.id.pay_tv;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      // Constructor arguments follow field order, and the root cast needs a ConstraintLayout root.
      return new ItemParkingOrderBinding((ConstraintLayout) rootView, bottomLine, cardType, content,
          grayText, payText);
    }
    // Missing children produce a NullPointerException rather than a null binding, naming the first
    // absent id, e.g. gray_tv when gray_tv and pay_tv are both missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
