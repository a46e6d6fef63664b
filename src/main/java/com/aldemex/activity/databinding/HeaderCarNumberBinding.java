/*
 * Gives typed access to the header_car_number views: a LinearLayout root and one required TextView
 * found by car_number_tv. The inflate overloads build the tree and pass its root to bind. Bind
 * returns a binding only if that child is present and otherwise throws naming the missing id.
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

public final class HeaderCarNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView carNumberTv;

  public HeaderCarNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView carNumberTv) {
    this.rootView = rootView;
    this.carNumberTv = carNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCarNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCarNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root. When attachToParent is
    // true, parent must be non-null for the manual add.
    View root = inflater.inflate(R.layout.header_car_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCarNumberBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the error below.
    int id;
    missingId: {
      TextView carNumberTv = ViewBindings.findChildViewById(rootView, R.id.car_number_tv);
      if (carNumberTv == null) {
        id = R.id.car_number_tv;
        break missingId;
      }
      // The cast needs the bound root to be a LinearLayout.
      return new HeaderCarNumberBinding((LinearLayout) rootView, carNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
