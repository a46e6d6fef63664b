/*
 * Wraps the car_illegality_info_complete layout: inflate builds the view tree and passes its root
 * to bind, which finds the car-number text view and the two VsEditText fields by id and stores
 * them in final fields. bind either finds all three and returns a binding, or throws, so a
 * returned binding never holds a null view.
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
import com.aldemex.activity.common.widget.view.VsEditText;

public final class ActivityCarIllegalityInfoCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView carNumberTv;

  @NonNull
  public final VsEditText motorEdit;

  @NonNull
  public final VsEditText vinEdit;

  public ActivityCarIllegalityInfoCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carNumberTv, @NonNull VsEditText motorEdit, @NonNull VsEditText vinEdit) {
    this.rootView = rootView;
    this.carNumberTv = carNumberTv;
    this.motorEdit = motorEdit;
    this.vinEdit = vinEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarIllegalityInfoCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; whoever
    // later adds the root must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarIllegalityInfoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, not parent, which is
    // what bind must search and cast; parent, when given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_car_illegality_info_complete, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarIllegalityInfoCompleteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.car_number_tv;
      TextView carNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (carNumberTv == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first failure: if car_number_tv is found
      // but motorVsEditText is not, id is left at R.id.motorVsEditText, the message names it, and
      // vinVsEditText is never searched.
      id = R.id.motorVsEditText;
      VsEditText motorEdit = ViewBindings.findChildViewById(rootView, id);
      if (motorEdit == null) {
        break missingId;
      }

      id = R.id.vinVsEditText;
      VsEditText vinEdit = ViewBindings.findChildViewById(rootView, id);
      if (vinEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after all three
      // views were found.
      return new ActivityCarIllegalityInfoCompleteBinding((LinearLayout) rootView, carNumberTv,
          motorEdit, vinEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
