/*
 * Binds the activity_supplement_success layout, a LinearLayout root holding the two TextViews
 * backHomeBtn and viewHouseBtn. The inflate overloads build the tree and pass it to bind. bind
 * returns the binding only if both children exist, and otherwise throws NullPointerException
 * naming the missing ID.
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

public final class ActivitySupplementSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView backHomeBtn;

  @NonNull
  public final TextView viewHouseBtn;

  public ActivitySupplementSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backHomeBtn, @NonNull TextView viewHouseBtn) {
    this.rootView = rootView;
    this.backHomeBtn = backHomeBtn;
    this.viewHouseBtn = viewHouseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplementSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplementSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs. Passing
    // parent still gives that root layout params derived from parent.
    View root = inflater.inflate(R.layout.activity_supplement_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplementSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run backHomeBtn first, then viewHouseBtn. If both are absent, only backHomeBtn is
    // reported, because the break happens on the first failure.
    missingId: {
      id = R.id.backHomeBtn;
      TextView backHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (backHomeBtn == null) {
        break missingId;
      }

      id = R.id.viewHouseBtn;
      TextView viewHouseBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewHouseBtn == null) {
        break missingId;
      }

      // Both children are present at this point; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivitySupplementSuccessBinding((LinearLayout) rootView, backHomeBtn,
          viewHouseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
