/*
 * Binds the item_express_new layout, a PercentRelativeLayout root with three required text views.
 * inflate builds the tree and calls bind. bind resolves the three views in order
 * (tvExpressCompany, tvExpressStatus, tvExpressTime) and throws on the first one absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ItemExpressNewBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind requires a PercentRelativeLayout and getRoot returns this
   * reference.
   */
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvExpressStatus;

  @NonNull
  public final TextView tvExpressTime;

  public ItemExpressNewBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView tvExpressCompany, @NonNull TextView tvExpressStatus,
      @NonNull TextView tvExpressTime) {
    this.rootView = rootView;
    this.tvExpressCompany = tvExpressCompany;
    this.tvExpressStatus = tvExpressStatus;
    this.tvExpressTime = tvExpressTime;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to resolve the root's layout params; with a null parent those XML layout
    // attributes are not applied, and attachToParent must then stay false.
    View root = inflater.inflate(R.layout.item_express_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The labelled block gives all three lookups one shared error exit instead of a throw after
    // each.
    missingId: {
      id = R.id.tvExpressCompany;
      TextView tvExpressCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressCompany == null) {
        break missingId;
      }

      id = R.id.tvExpressStatus;
      TextView tvExpressStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressStatus == null) {
        break missingId;
      }

      id = R.id.tvExpressTime;
      TextView tvExpressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressTime == null) {
        break missingId;
      }

      // Runs only after all three text views are found; the root cast throws ClassCastException if
      // the root is not a PercentRelativeLayout.
      return new ItemExpressNewBinding((PercentRelativeLayout) rootView, tvExpressCompany,
          tvExpressStatus, tvExpressTime);
    }
    // Turns the numeric id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
