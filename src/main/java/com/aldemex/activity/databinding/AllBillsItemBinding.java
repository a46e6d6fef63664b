/*
 * Binds the all_bills_item row: a LinearLayout root with text views for amount, label, time and
 * unpaid status, plus an arrow image, a check box and a divider view. inflate always ends in bind,
 * which can also wrap an existing tree. bind resolves seven children by id in a fixed order and
 * takes the eighth field from the root itself, then builds the binding. A missing child stops the
 * process with an exception naming its id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class AllBillsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Held as a plain View, so a view of any type carrying divide_view satisfies bind.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final TextView labelTv;

  /**
   * The same object as rootView: bind sets it by casting the root, not by looking it up.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView unpaidTv;

  public AllBillsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull ImageView arrowImg, @NonNull CheckBox checkBox, @NonNull View divideView,
      @NonNull TextView labelTv, @NonNull LinearLayout linearLayout, @NonNull TextView timeTv,
      @NonNull TextView unpaidTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.arrowImg = arrowImg;
    this.checkBox = checkBox;
    this.divideView = divideView;
    this.labelTv = labelTv;
    this.linearLayout = linearLayout;
    this.timeTv = timeTv;
    this.unpaidTv = unpaidTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllBillsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllBillsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_bills_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllBillsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById searches only the root's descendants and
      // can never return the root. The cast throws ClassCastException if the root is not a
      // LinearLayout, and that happens after label_tv is checked but before time_tv is.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.unpaid_tv;
      TextView unpaidTv = ViewBindings.findChildViewById(rootView, id);
      if (unpaidTv == null) {
        break missingId;
      }

      return new AllBillsItemBinding((LinearLayout) rootView, amountTv, arrowImg, checkBox,
          divideView, labelTv, linearLayout, timeTv, unpaidTv);
    }
    // Example: if every child except unpaid_tv is present, all earlier checks pass, id ends as
    // R.id.unpaid_tv, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
