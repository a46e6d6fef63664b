/*
 * Binds the activity_center_toolbar_layout, whose root is a QMUIWindowInsetLayout holding a
 * RelativeLayout container and a QMUITopBarLayout. inflate creates the tree without attaching,
 * adds it to parent when asked, then bind looks up container and then topbar. bind returns a
 * binding holding both, or throws a NullPointerException naming whichever of the two is absent
 * first.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.aldemex.activity.R;

public final class ActivityCenterToolbarLayoutBinding implements ViewBinding {
  /**
   * Typed with the fully qualified class name though the class is imported; getRoot below narrows
   * ViewBinding's View return type to this class.
   */
  @NonNull
  public final com.qmuiteam.qmui.widget.QMUIWindowInsetLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final QMUITopBarLayout topbar;

  public ActivityCenterToolbarLayoutBinding(
      @NonNull com.qmuiteam.qmui.widget.QMUIWindowInsetLayout rootView,
      @NonNull RelativeLayout container, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.container = container;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public com.qmuiteam.qmui.widget.QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the window-inset root that bind casts, not
    // parent.
    View root = inflater.inflate(R.layout.activity_center_toolbar_layout, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterToolbarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.topbar;
      // topbar is searched only after container is found, so when both are absent only container
      // is named in the exception.
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a QMUIWindowInsetLayout, even when
      // both children were found.
      return new ActivityCenterToolbarLayoutBinding((com.qmuiteam.qmui.widget.QMUIWindowInsetLayout) rootView,
          container, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
