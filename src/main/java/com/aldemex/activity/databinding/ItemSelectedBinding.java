/*
 * Inflates or wraps the item_selected layout and keeps its LinearLayout root together with one
 * required rounded image child. Inflation goes through bind, which finds the child by id and
 * builds the holder only if the child is present; otherwise it throws a NullPointerException
 * carrying the resource name.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ItemSelectedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 selectedIcon;

  public ItemSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 selectedIcon) {
    this.rootView = rootView;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the actual attachment is the
    // separate addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedBinding bind(@NonNull View rootView) {
    // Each lookup sets the id first so a missing view can be reported by name.
    int id;
    // With a single lookup, id can only be R.id.selected_icon when the block is left early.
    missingId: {
      id = R.id.selected_icon;
      QMUIRadiusImageView2 selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemSelectedBinding((LinearLayout) rootView, selectedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
