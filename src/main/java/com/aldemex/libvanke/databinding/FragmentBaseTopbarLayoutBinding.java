/*
 * Binds a layout rooted in a QMUIWindowInsetLayout2 to typed references for its ImageView,
 * FrameLayout and TextView children. inflate creates the views and calls bind, which resolves each
 * child by id in order and fails with a NullPointerException that names the first absent id.
 * Callers therefore receive either a fully populated holder or an exception.
 */
package com.aldemex.libvanke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.aldemex.activity.R;

public final class FragmentBaseTopbarLayoutBinding implements ViewBinding {
  @NonNull
  public final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView;

  public FragmentBaseTopbarLayoutBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull ImageView imageView, @NonNull FrameLayout frameLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseTopbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so any layout_ attributes on the root are dropped; this suits a
    // view whose parameters are set later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseTopbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; attaching is done only by the explicit
    // addView that follows.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseTopbarLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.a;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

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

      // All three views were found; the root is cast, so a layout with a different root type fails
      // here with ClassCastException.
      return new FragmentBaseTopbarLayoutBinding((QMUIWindowInsetLayout2) rootView, imageView,
          frameLayout, textView);
    }
    // Because id is reassigned before each lookup, it names the child that was missing; if only
    // the FrameLayout is absent, it is R.id.b.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
