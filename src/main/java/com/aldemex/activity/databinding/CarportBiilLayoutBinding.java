/*
 * Binds the carport_biil_layout layout: a ConstraintLayout root with auto-pay, carport and pre-pay
 * text views. The container field is not looked up. bind assigns it the root itself, so container
 * and rootView refer to one object. inflate produces the view and bind checks the three text
 * views. bind throws, naming the first missing view, if any is absent.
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

@SuppressWarnings("all")
public final class CarportBiilLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView autoPayText;

  @NonNull
  public final TextView carportText;

  /**
   * Always the same object as rootView when built through bind. Any change to one is a change to
   * the other.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView prePayText;

  /**
   * Accepts container separately from rootView, but bind passes the same view for both.
   */
  public CarportBiilLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoPayText, @NonNull TextView carportText,
      @NonNull ConstraintLayout container, @NonNull TextView prePayText) {
    this.rootView = rootView;
    this.autoPayText = autoPayText;
    this.carportText = carportText;
    this.container = container;
    this.prePayText = prePayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarportBiilLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarportBiilLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. addView runs only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.carport_biil_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarportBiilLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups are checked in the order auto_pay_tv, carport_tv, pre_pay_tv. container has no
    // lookup, so it can never be the view named in the exception.
    missingId: {
      id = R.id.auto_pay_tv;
      TextView autoPayText = ViewBindings.findChildViewById(rootView, id);
      if (autoPayText == null) {
        break missingId;
      }

      id = R.id.carport_tv;
      TextView carportText = ViewBindings.findChildViewById(rootView, id);
      if (carportText == null) {
        break missingId;
      }

      // The root view doubles as the container
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.pre_pay_tv;
      TextView prePayText = ViewBindings.findChildViewById(rootView, id);
      if (prePayText == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as container.
      return new CarportBiilLayoutBinding((ConstraintLayout) rootView, autoPayText, carportText,
          container, prePayText);
    }
    // id holds whichever of the three text view ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
