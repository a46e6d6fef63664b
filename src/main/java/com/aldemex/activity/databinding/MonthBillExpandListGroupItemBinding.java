/*
 * Binds the group row of the month bill expandable list: name, info, status and amount text views,
 * an amount container and a check box on a RelativeLayout root. inflate creates the row,
 * optionally adds it to the parent, and hands it to bind. bind resolves all six children in a
 * fixed order and returns a binding only when every one exists.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class MonthBillExpandListGroupItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView statusTv;

  public MonthBillExpandListGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amountLayout, @NonNull TextView amountTv, @NonNull CheckBox checkBox,
      @NonNull TextView infoTv, @NonNull TextView nameTv, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.amountTv = amountTv;
    this.checkBox = checkBox;
    this.infoTv = infoTv;
    this.nameTv = nameTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthBillExpandListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthBillExpandListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row layout params from that parent.
    // Attaching then goes through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.month_bill_expand_list_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthBillExpandListGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the failed view. Lookups run
    // amount_layout, amount_tv, check_box, info_tv, name_tv, status_tv, so if both check_box and
    // status_tv are absent the error reports check_box.
    missingId: {
      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new MonthBillExpandListGroupItemBinding((RelativeLayout) rootView, amountLayout,
          amountTv, checkBox, infoTv, nameTv, statusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
