/*
 * Binds the service_component_custom_item layout, a ConstraintLayout with an info TextView and a
 * title TextView, into a typed holder. Both inflate overloads inflate the layout and pass its root
 * to bind, which resolves info_tv and then title_tv and builds the holder only once both are
 * found.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ServiceComponentCustomItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;

  public ServiceComponentCustomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceComponentCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root's own layout
    // attributes get no parent to resolve against until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceComponentCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_component_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceComponentCustomItemBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break on the first failed lookup, and id still holds that lookup's id;
    // if info_tv is missing, title_tv is never searched and the error names info_tv.
    missingId: {
      id = R.id.info_tv;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ServiceComponentCustomItemBinding((ConstraintLayout) rootView, infoText,
          titleText);
    }
    // Binding fails with a NullPointerException rather than returning null, so callers never
    // receive a partly bound holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
