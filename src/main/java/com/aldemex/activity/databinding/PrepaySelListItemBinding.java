/*
 * Binds the prepay_sel_list_item layout: a rounded QMUIRoundLinearLayout root with two TextViews.
 * bind casts the root first, storing it as both rootView and container, then looks up month_tv and
 * value_tv in that order, throwing with the first missing id's resource name.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class PrepaySelListItemBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout container;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView valueTv;

  public PrepaySelListItemBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundLinearLayout container, @NonNull TextView monthTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.container = container;
    this.monthTv = monthTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaySelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaySelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prepay_sel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaySelListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root of the wrong type throws ClassCastException before
      // any lookup; id is not yet set, but no break can happen until it is.
      QMUIRoundLinearLayout container = (QMUIRoundLinearLayout) rootView;

      // If both text views are missing, this check breaks first, so the message names month_tv
      // rather than value_tv.
      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // rootView and container receive the same object, so changes through either field affect the
      // same view.
      return new PrepaySelListItemBinding((QMUIRoundLinearLayout) rootView, container, monthTv,
          valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
