/*
 * Wraps comu_action_confirm_recycler_footer_layout, a LinearLayout root with a single add_tv text
 * view. Both inflate overloads pass the inflated root to bind. bind throws if add_tv is missing
 * and otherwise wraps the root and the text view.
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

public final class ComuActionConfirmRecyclerFooterLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addText;

  public ComuActionConfirmRecyclerFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addText) {
    this.rootView = rootView;
    this.addText = addText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComuActionConfirmRecyclerFooterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComuActionConfirmRecyclerFooterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; if attachToParent is true the root is added to parent below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.comu_action_confirm_recycler_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComuActionConfirmRecyclerFooterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_tv;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, which can
      // happen only once add_tv has been found.
      return new ComuActionConfirmRecyclerFooterLayoutBinding((LinearLayout) rootView, addText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
