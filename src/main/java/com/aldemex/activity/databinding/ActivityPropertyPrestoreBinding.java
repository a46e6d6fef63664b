/*
 * Gives typed access to the activity_property_prestore layout: a NestedScrollView root, two text
 * views and a button. inflate creates the view tree and delegates to bind. bind requires all three
 * children and the right root type before it builds an instance.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityPropertyPrestoreBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView houseTv;

  @NonNull
  public final Button rechargeBtn;

  public ActivityPropertyPrestoreBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView amountTv, @NonNull TextView houseTv, @NonNull Button rechargeBtn) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.houseTv = houseTv;
    this.rechargeBtn = rechargeBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertyPrestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyPrestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than parent; the optional
    // attach is done just below.
    View root = inflater.inflate(R.layout.activity_property_prestore, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertyPrestoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run amount_tv, house_tv, recharge_btn; the first one missing stops the search, so
      // later ids are never checked.
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.house_tv;
      TextView houseTv = ViewBindings.findChildViewById(rootView, id);
      if (houseTv == null) {
        break missingId;
      }

      id = R.id.recharge_btn;
      Button rechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBtn == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a NestedScrollView or a
      // ClassCastException is thrown.
      return new ActivityPropertyPrestoreBinding((NestedScrollView) rootView, amountTv, houseTv,
          rechargeBtn);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
