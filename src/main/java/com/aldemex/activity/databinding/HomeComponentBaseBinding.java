/*
 * Wraps the home_component_base layout, whose root is a LinearLayout. The binding exposes that
 * root under two field names and has no child views to find, so bind only checks for null and
 * casts.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class HomeComponentBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind passes the one root view for
   * both parameters.
   */
  @NonNull
  public final LinearLayout rootAlias;

  public HomeComponentBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComponentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_component_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponentBaseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The single cast view is supplied twice, so a non-LinearLayout root fails here with
    // ClassCastException.
    return new HomeComponentBaseBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
