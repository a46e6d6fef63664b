/*
 * Binds the item_receipt_detail row: a LinearLayout root with name, money and status text views
 * between a top and a bottom divider. bind finds each divider's root view by id and wraps it in
 * its own CommonLineMarginLeftOnlyBinding, so the row exposes those nested bindings instead of
 * bare views. Lookups run bottom line, money, name, status, top line. The first absent id stops
 * binding and is named in the thrown exception.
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

public final class ItemReceiptDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonLineMarginLeftOnlyBinding bottomLine;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CommonLineMarginLeftOnlyBinding topLine;

  public ItemReceiptDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonLineMarginLeftOnlyBinding bottomLine, @NonNull TextView moneyText,
      @NonNull TextView nameText, @NonNull TextView statusText,
      @NonNull CommonLineMarginLeftOnlyBinding topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.moneyText = moneyText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_receipt_detail, parent, false);
    // Attaching happens after inflation through parent.addView, so a true attachToParent needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }
      // The nested bind runs as soon as the divider is found, before the remaining children are
      // checked, and it is given only the divider's view.
      CommonLineMarginLeftOnlyBinding binding_bottomLine = CommonLineMarginLeftOnlyBinding.bind(bottomLine);

      id = R.id.money_tv;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }
      CommonLineMarginLeftOnlyBinding binding_topLine = CommonLineMarginLeftOnlyBinding.bind(topLine);

      // Reached only when all five lookups succeeded, so a missing view never yields a partly
      // filled binding.
      return new ItemReceiptDetailBinding((LinearLayout) rootView, binding_bottomLine, moneyText,
          nameText, statusText, binding_topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
