/*
 * Wraps the service_component_function_item layout, which exposes only its ConstraintLayout root
 * and no child views by id. inflate builds the view and hands it to bind, which only checks for
 * null and casts.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class ServiceComponentFunctionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ServiceComponentFunctionItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceComponentFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceComponentFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_component_function_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceComponentFunctionItemBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only missing-view case here, and it is
    // reported with the parameter name instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails this cast with a ClassCastException.
    return new ServiceComponentFunctionItemBinding((ConstraintLayout) rootView);
  }
}
