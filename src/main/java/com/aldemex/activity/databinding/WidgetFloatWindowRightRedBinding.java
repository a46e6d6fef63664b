/*
 * Gives typed access to the views of the widget_float_window_right_red layout: a back item, a
 * close item, a content row and an icon under a LinearLayout root. It uses the same ids and field
 * types as WidgetFloatWindowLeftRedBinding but inflates a different layout resource. Either
 * inflate overload passes the new root to bind, which finds the four views and builds the binding,
 * or throws on the first view it cannot find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class WidgetFloatWindowRightRedBinding implements ViewBinding {
  /**
   * Top view and the value getRoot returns; it must be a LinearLayout, since bind casts the given
   * view to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView backItem;

  @NonNull
  public final FrameLayout closeItem;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView icon;

  public WidgetFloatWindowRightRedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backItem, @NonNull FrameLayout closeItem, @NonNull LinearLayout content,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.backItem = backItem;
    this.closeItem = closeItem;
    this.content = content;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFloatWindowRightRedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so its XML layout_ sizes do
    // not take effect until a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFloatWindowRightRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's root and not the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.widget_float_window_right_red, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFloatWindowRightRedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // These ids are shared with the left-red layout, so a view bound here must come from this
      // binding's own root and not from a tree of the other layout.
      id = R.id.back_item;
      TextView backItem = ViewBindings.findChildViewById(rootView, id);
      if (backItem == null) {
        break missingId;
      }

      id = R.id.close_item;
      FrameLayout closeItem = ViewBindings.findChildViewById(rootView, id);
      if (closeItem == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // After all four lookups succeed, the root is cast; a non-LinearLayout root throws
      // ClassCastException instead of the missing-view error.
      return new WidgetFloatWindowRightRedBinding((LinearLayout) rootView, backItem, closeItem,
          content, icon);
    }
    // Only the first missing id is reported; a layout that lacks both content and icon names
    // content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
