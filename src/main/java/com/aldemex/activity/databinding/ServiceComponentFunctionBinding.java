/*
 * Binds the service_component_function layout, whose root is a QMUIRoundLinearLayout holding a
 * ScrollGridView and a title TextView. The inflate overloads build the view tree and delegate to
 * bind. bind checks grid_view and then title_tv, and it constructs the holder only when both
 * exist, so every field of an instance is non-null.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ScrollGridView;

public final class ServiceComponentFunctionBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  @NonNull
  public final ScrollGridView gridView;

  @NonNull
  public final TextView titleText;

  public ServiceComponentFunctionBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull ScrollGridView gridView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceComponentFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceComponentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_component_function, parent, false);
    if (attachToParent) {
      // Adding here instead of inside the inflater call lets attachToParent control attachment
      // while the parent still supplies layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceComponentFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null; id is reassigned before each
    // lookup, so it names the view that failed.
    missingId: {
      id = R.id.grid_view;
      ScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a QMUIRoundLinearLayout; otherwise
      // the cast fails.
      return new ServiceComponentFunctionBinding((QMUIRoundLinearLayout) rootView, gridView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
