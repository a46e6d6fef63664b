/*
 * Binds the child row of the month expandable list: amount, name, status and time text views, a
 * check box and a plain divider view on a RelativeLayout root. Rows come from inflate, which
 * defers to bind, or from calling bind directly on an existing view. bind requires all six
 * children and throws NullPointerException naming the first absent one.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class MonthExpandListChildItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View divideView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  public MonthExpandListChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountTv, @NonNull CheckBox checkBox, @NonNull View divideView,
      @NonNull TextView nameTv, @NonNull TextView statusTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.checkBox = checkBox;
    this.divideView = divideView;
    this.nameTv = nameTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthExpandListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthExpandListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the row for that parent
    // without adding it; attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.month_expand_list_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthExpandListChildItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // divideView is found as a plain View, so a view of any type with this id satisfies the
      // lookup.
      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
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

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Construction happens only after all six checks passed, so no field of the binding is null.
      return new MonthExpandListChildItemBinding((RelativeLayout) rootView, amountTv, checkBox,
          divideView, nameTv, statusTv, timeTv);
    }
    // Only reached via a break. For example, if time_tv is missing while the five earlier ids
    // resolve, id is R.id.time_tv and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
