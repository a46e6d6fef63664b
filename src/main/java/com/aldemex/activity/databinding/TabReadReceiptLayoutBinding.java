/*
 * Binds R.layout.tab_read_receipt_layout, a FrameLayout root holding a GridView and a TextView
 * named promtText. inflate creates the tree, optionally adds it to a parent, and passes it to
 * bind. bind finds grid_view and then promt_text by id, and only then builds the binding.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class TabReadReceiptLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView promtText;

  /**
   * Assigns the three views without any check; bind calls it after both lookups succeed.
   */
  public TabReadReceiptLayoutBinding(@NonNull FrameLayout rootView, @NonNull GridView gridView,
      @NonNull TextView promtText) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.promtText = promtText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static TabReadReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params unless attachToParent is true; addView is then called on
   * it, so it must be non-null.
   */
  @NonNull
  public static TabReadReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_read_receipt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabReadReceiptLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // grid_view is checked first and promt_text second; if both are missing, only grid_view is
    // reported.
    missingId: {
      id = R.id.grid_view;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.promt_text;
      TextView promtText = ViewBindings.findChildViewById(rootView, id);
      if (promtText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new TabReadReceiptLayoutBinding((FrameLayout) rootView, gridView, promtText);
    }
    // If only promt_text is missing, id holds R.id.promt_text, and the message ends in
    // id/promt_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
