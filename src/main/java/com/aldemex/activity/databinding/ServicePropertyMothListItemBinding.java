/*
 * Wraps the list-row layout R.layout.service_property_moth_list_item in an object that holds its
 * root RelativeLayout and two TextViews, priceTv and timeTv. A caller either inflates the layout
 * with one of the inflate overloads or passes an existing view to bind. Both paths end in bind,
 * which looks up each child by id and builds the instance only when every lookup succeeds.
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

public final class ServicePropertyMothListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Assigns the views as given and does no lookup, so a caller using it directly must pass the
   * matching children.
   */
  public ServicePropertyMothListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView priceTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.priceTv = priceTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ServicePropertyMothListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. The view is added to it by hand only
   * when attachToParent is true, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ServicePropertyMothListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_property_moth_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePropertyMothListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Looks up price_tv before time_tv. If both are absent, the error names only price_tv.
    missingId: {
      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ServicePropertyMothListItemBinding((RelativeLayout) rootView, priceTv, timeTv);
    }
    // If price_tv is found but time_tv is not, id still holds R.id.time_tv, so the message ends
    // with a name of the form package:id/time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
