/*
 * Gives typed access to the views of the widget_float_window_left_red layout so callers need no
 * findViewById calls of their own. Either inflate overload builds the view tree and passes its
 * root to bind. bind can also be called on a view that was already inflated from this layout. bind
 * looks up four child views by id and returns a binding whose final fields all point into that one
 * tree.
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

public final class WidgetFloatWindowLeftRedBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; bind needs it to be a LinearLayout.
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

  public WidgetFloatWindowLeftRedBinding(@NonNull LinearLayout rootView,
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
  public static WidgetFloatWindowLeftRedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // XML layout_ attributes are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFloatWindowLeftRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent,
    // which bind needs; the parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.widget_float_window_left_red, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFloatWindowLeftRedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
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

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // four children were found.
      return new WidgetFloatWindowLeftRedBinding((LinearLayout) rootView, backItem, closeItem,
          content, icon);
    }
    // The lookup order decides which id is reported: if both close_item and icon are missing, id
    // still holds close_item, so only that name is in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
