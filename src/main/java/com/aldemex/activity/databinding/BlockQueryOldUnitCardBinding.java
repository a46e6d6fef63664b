/*
 * Holds typed references to the block_query_old_unit_card layout, which is a root LinearLayout and
 * one required button. You can get a binding by inflating the layout or by binding an existing
 * view, and both routes go through bind.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class BlockQueryOldUnitCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button applyUnitCardButton;

  public BlockQueryOldUnitCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyUnitCardButton) {
    this.rootView = rootView;
    this.applyUnitCardButton = applyUnitCardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockQueryOldUnitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockQueryOldUnitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. Attaching only when asked keeps the returned root
    // as the inflated view, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.block_query_old_unit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockQueryOldUnitCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // btnApplyUnitCard is the only child that has to be present. If it is absent, the code jumps
    // past the return to the error below.
    missingId: {
      id = R.id.btnApplyUnitCard;
      Button applyUnitCardButton = ViewBindings.findChildViewById(rootView, id);
      if (applyUnitCardButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type throws
      // ClassCastException and not the missing-view error.
      return new BlockQueryOldUnitCardBinding((LinearLayout) rootView, applyUnitCardButton);
    }
    // id can only be btnApplyUnitCard here, so this message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
