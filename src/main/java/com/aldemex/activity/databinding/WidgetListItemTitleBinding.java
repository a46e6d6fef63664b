/*
 * Gives typed access to the widget_list_item_title layout: a divider view and a title text under a
 * LinearLayout root. Both inflate overloads build the tree and pass its root to bind, which finds
 * the two children by id and throws, naming the id, if either one is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class WidgetListItemTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Kept as a plain View, so the layout may use any view class for divide_view.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final TextView titleTv;

  public WidgetListItemTitleBinding(@NonNull LinearLayout rootView, @NonNull View divideView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.divideView = divideView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout_ attributes are not turned into layout params until
    // a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root and not the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.widget_list_item_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetListItemTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.divide_view;
      // Any view type satisfies this lookup; only its absence fails.
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Both children were found by now; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new WidgetListItemTitleBinding((LinearLayout) rootView, divideView, titleTv);
    }
    // getResourceName gives the full package:type/entry name of the first missing id, for example
    // divide_view when both children are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
