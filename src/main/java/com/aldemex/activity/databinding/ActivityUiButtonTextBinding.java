/*
 * Binds the activity_ui_button_text layout, whose ScrollView root is the only view exposed. bind
 * finds no children; it just checks the given view for null and casts it to ScrollView.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class ActivityUiButtonTextBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  public ActivityUiButtonTextBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUiButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUiButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root goes to bind unattached unless attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ui_button_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUiButtonTextBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard, and its message is simply
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ScrollView throws ClassCastException here.
    return new ActivityUiButtonTextBinding((ScrollView) rootView);
  }
}
