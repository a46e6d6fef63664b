/*
 * Binds the item_car_month_card_not_open layout, which is exposed only through its RelativeLayout
 * root; no child view is referenced. Binding therefore comes down to a null check and a cast.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class ItemCarMonthCardNotOpenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ItemCarMonthCardNotOpenBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCarMonthCardNotOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarMonthCardNotOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_month_card_not_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarMonthCardNotOpenBinding bind(@NonNull View rootView) {
    // A null rootView gets a NullPointerException with the message rootView before the cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ItemCarMonthCardNotOpenBinding((RelativeLayout) rootView);
  }
}
