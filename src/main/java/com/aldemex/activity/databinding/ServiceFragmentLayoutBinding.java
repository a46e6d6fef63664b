/*
 * Wraps the service_fragment_layout view tree. inflate builds the tree and passes its root to
 * bind, which checks for the one required child and returns a holder of typed view references.
 * Both root fields refer to the same QMUIWindowInsetLayout2, which getRoot returns.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.AsyncViewStub;

public final class ServiceFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final AsyncViewStub contentStub;

  @NonNull
  public final QMUIWindowInsetLayout2 rootInsetLayout;

  public ServiceFragmentLayoutBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull QMUIWindowInsetLayout2 rootInsetLayout, @NonNull AsyncViewStub contentStub) {
    this.rootView = rootView;
    this.contentStub = contentStub;
    this.rootInsetLayout = rootInsetLayout;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added to it. Attaching happens only below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.service_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Throws ClassCastException unless the root is a QMUIWindowInsetLayout2. rootInsetLayout and
      // rootView end up as the same object.
      QMUIWindowInsetLayout2 rootInsetLayout = (QMUIWindowInsetLayout2) rootView;

      id = R.id.content_stub;
      AsyncViewStub contentStub = ViewBindings.findChildViewById(rootView, id);
      if (contentStub == null) {
        break missingId;
      }

      return new ServiceFragmentLayoutBinding((QMUIWindowInsetLayout2) rootView, rootInsetLayout,
          contentStub);
    }
    // This is reached only through break, so id still names the view that was not found. For
    // example, a tree lacking content_stub gives a message ending in ':id/content_stub'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
