/*
 * Binds the open-door widget layout: a LinearLayout root holding an icon and two text views. Both
 * inflate overloads funnel into bind. bind assigns id before every lookup, searches the children
 * in a fixed order, and on the first miss leaves the labeled block to throw with that id's
 * resource name. The root is exposed twice, as rootView and as layout.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class LayoutOpenDoorWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Refers to the same LinearLayout as rootView; bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  public LayoutOpenDoorWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIcon, @NonNull LinearLayout layout, @NonNull TextView textName,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.layout = layout;
    this.textName = textName;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenDoorWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenDoorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by addView below, which
    // fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_open_door_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenDoorWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // layout is taken by casting the root itself rather than by searching, so layout and
      // rootView are the same object.
      LinearLayout layout = (LinearLayout) rootView;

      // The lookup order fixes which id is reported: if both text_name and text_time are missing,
      // the exception names text_name and text_time is never searched.
      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The cast requires the bound view's root to be a LinearLayout, or ClassCastException is
      // thrown.
      return new LayoutOpenDoorWidgetBinding((LinearLayout) rootView, imageIcon, layout, textName,
          textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
