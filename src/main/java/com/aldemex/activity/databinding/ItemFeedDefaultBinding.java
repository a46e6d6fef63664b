/*
 * Binds the item_feed_default layout, whose root is the app's own QMUIRoundConstraintLayout with
 * one required LinearLayout child, layoutDefault. inflate builds the tree and calls bind. bind
 * fails with a NullPointerException naming the child if it is missing.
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
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class ItemFeedDefaultBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutDefault;

  /**
   * Keeps both views as passed; only bind checks that layoutDefault exists under the root.
   */
  public ItemFeedDefaultBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull LinearLayout layoutDefault) {
    this.rootView = rootView;
    this.layoutDefault = layoutDefault;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed_default, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedDefaultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be reported by name.
    int id;
    missingId: {
      // The resource id is layout_default; the field name layoutDefault is its camel-case form, so
      // a rename in the layout must be matched here.
      id = R.id.layout_default;
      LinearLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a QMUIRoundConstraintLayout; any other
      // root throws ClassCastException.
      return new ItemFeedDefaultBinding((QMUIRoundConstraintLayout) rootView, layoutDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
