/*
 * Binds the property_bills_list_item layout: a RelativeLayout root and four text views found under
 * it by id. Both inflate overloads lead to bind, so each binding that is returned has all four
 * text views already resolved. Callers can then read the fields repeatedly without searching the
 * tree again.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class PropertyBillsListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  public PropertyBillsListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView nameTv, @NonNull TextView statusTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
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
  public static PropertyBillsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root is detached; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyBillsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.property_bills_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyBillsListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The ids are checked in the order amount_tv, name_tv, status_tv, time_tv, and the first
    // absent one stops the search.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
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

      // The root must be a RelativeLayout; any other type throws ClassCastException here rather
      // than the missing-view error.
      return new PropertyBillsListItemBinding((RelativeLayout) rootView, amountTv, nameTv, statusTv,
          timeTv);
    }
    // For example, with only status_tv absent, the first two lookups succeed, id holds
    // R.id.status_tv, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
