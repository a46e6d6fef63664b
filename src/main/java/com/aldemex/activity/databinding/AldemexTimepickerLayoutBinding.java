/*
 * Gives typed access to the time picker layout's root LinearLayout, its two AldemexWheel views and
 * an inner LinearLayout, so callers need no findViewById. Both inflate overloads inflate the
 * layout and pass the new root to bind. bind can also be called on a view inflated elsewhere. It
 * looks up each child by ID in a fixed order and builds the instance.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.module.community.widget.timepicker.AldemexWheel;

/**
 * Binds the aldemex_timepicker_layout views; every field must be found by bind, otherwise it throws
 * and no binding exists.
 */
public final class AldemexTimepickerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AldemexWheel dayMinute;

  @NonNull
  public final LinearLayout linearWheel;

  @NonNull
  public final AldemexWheel yearMonthDay;

  public AldemexTimepickerLayoutBinding(@NonNull LinearLayout root, @NonNull AldemexWheel dayMinute,
      @NonNull LinearLayout linearWheel, @NonNull AldemexWheel yearMonthDay) {
    this.root = root;
    this.dayMinute = dayMinute;
    this.linearWheel = linearWheel;
    this.yearMonthDay = yearMonthDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AldemexTimepickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AldemexTimepickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent still supplies layout params, but
    // the inflater returns the layout's own root rather than the parent, and addView attaches it
    // afterwards.
    View root = inflater.inflate(R.layout.aldemex_timepicker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AldemexTimepickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. The first missing view in lookup order (day_minute, linear_wheel, year_month_day)
    // is the one reported.
    missingId: {
      id = R.id.day_minute;
      AldemexWheel dayMinute = ViewBindings.findChildViewById(rootView, id);
      if (dayMinute == null) {
        break missingId;
      }

      id = R.id.linear_wheel;
      LinearLayout linearWheel = ViewBindings.findChildViewById(rootView, id);
      if (linearWheel == null) {
        break missingId;
      }

      id = R.id.year_month_day;
      AldemexWheel yearMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (yearMonthDay == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-ID exception.
      return new AldemexTimepickerLayoutBinding((LinearLayout) rootView, dayMinute, linearWheel,
          yearMonthDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
