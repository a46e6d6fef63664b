/*
 * Binds a layout rooted in a QMUIWindowInsetLayout2 to typed references for its FrameLayout,
 * TextView and QMUITopBarLayout children. inflate builds the view tree and hands it to bind, which
 * looks up the three children by id in a fixed order and stores them, with the root, in final
 * fields. bind throws on the first id it cannot find, so a returned holder never contains a null
 * view.
 */
package com.aldemex.libvanke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.aldemex.activity.R;

public final class ActivityBaseTopbarLayoutBinding implements ViewBinding {
  @NonNull
  public final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final QMUITopBarLayout topBarLayout;

  public ActivityBaseTopbarLayoutBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView textView,
      @NonNull QMUITopBarLayout topBarLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.textView = textView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTopbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from XML are not applied; use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTopbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation the same either way; parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or addView is called on null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTopbarLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.b;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.n;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.o;
      QMUITopBarLayout topBarLayout = (QMUITopBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout root to be a
      // QMUIWindowInsetLayout2.
      return new ActivityBaseTopbarLayoutBinding((QMUIWindowInsetLayout2) rootView, frameLayout,
          textView, topBarLayout);
    }
    // id still holds the lookup that failed: for a missing TextView it is R.id.n, and
    // getResourceName turns it into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
