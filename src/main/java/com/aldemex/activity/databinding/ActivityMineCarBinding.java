/*
 * Binds the activity_mine_car layout, whose root is the app's ShakeSmartRefreshLayout containing
 * two LinearLayout containers, one for cars and one for carports. inflate builds the tree and bind
 * looks up both containers, then wraps them with the root. rootView and rootRefreshLayout are the
 * same object, so either name can be used to reach the refresh layout.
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
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;

/**
 * 车辆列表界面，包含车位
 */
public final class ActivityMineCarBinding implements ViewBinding {
  @NonNull
  public final ShakeSmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout carContentContainer;

  @NonNull
  public final LinearLayout carportContentContainer;

  /**
   * Identical to rootView; bind casts the same root twice.
   */
  @NonNull
  public final ShakeSmartRefreshLayout rootRefreshLayout;

  /**
   * The constructor does no checking; bind is the path that ensures both containers exist.
   */
  public ActivityMineCarBinding(@NonNull ShakeSmartRefreshLayout rootView,
      @NonNull LinearLayout carContentContainer, @NonNull LinearLayout carportContentContainer,
      @NonNull ShakeSmartRefreshLayout rootRefreshLayout) {
    this.rootView = rootView;
    this.carContentContainer = carContentContainer;
    this.carportContentContainer = carportContentContainer;
    this.rootRefreshLayout = rootRefreshLayout;
  }

  @Override
  @NonNull
  public ShakeSmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only provides layout params; the explicit addView below
    // handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The car container is checked before the carport container; if both are absent only
      // car_content_container is reported.
      LinearLayout carContentContainer = ViewBindings.findChildViewById(rootView, R.id.car_content_container);
      if (carContentContainer == null) {
        id = R.id.car_content_container;
        break missingId;
      }

      LinearLayout carportContentContainer = ViewBindings.findChildViewById(rootView, R.id.carport_content_container);
      if (carportContentContainer == null) {
        id = R.id.carport_content_container;
        break missingId;
      }

      // The root is cast after both lookups, so a root that is not a ShakeSmartRefreshLayout
      // throws ClassCastException only once both containers were found.
      ShakeSmartRefreshLayout rootRefreshLayout = (ShakeSmartRefreshLayout) rootView;

      return new ActivityMineCarBinding((ShakeSmartRefreshLayout) rootView, carContentContainer,
          carportContentContainer, rootRefreshLayout);
    }
    // The thrown message ends in id/ followed by the absent container's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
