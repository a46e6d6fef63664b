/*
 * Binds a layout whose root is a ScrollView to typed references for its rating bar and switch, so
 * callers reach those views without their own lookups. Callers either inflate the layout through
 * one of the inflate overloads, which end in bind, or hand an already inflated root to bind
 * directly. bind checks both child ids before the object is built, so a finished binding never
 * holds a null view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.RatingBar;

public final class ActivityUiListItemBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Switch systemSwitch;

  public ActivityUiListItemBinding(@NonNull ScrollView root, @NonNull RatingBar ratingBar,
      @NonNull Switch systemSwitch) {
    this.root = root;
    this.ratingBar = ratingBar;
    this.systemSwitch = systemSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params for the root, and
    // it returns the inflated root itself instead of parent. attachToParent true needs a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_ui_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUiListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.system_switch;
      Switch systemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (systemSwitch == null) {
        break missingId;
      }

      return new ActivityUiListItemBinding((ScrollView) rootView, ratingBar, systemSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
