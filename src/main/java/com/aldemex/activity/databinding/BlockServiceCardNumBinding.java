/*
 * Holds typed references to the block_service_card_num layout: its root LinearLayout and one text
 * view. inflate creates the views and bind finds tvUnitCardNum, throwing if that view is missing.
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

public final class BlockServiceCardNumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView unitCardNumText;

  public BlockServiceCardNumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView unitCardNumText) {
    this.rootView = rootView;
    this.unitCardNumText = unitCardNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockServiceCardNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockServiceCardNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind always receives the inflated
    // root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.block_service_card_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockServiceCardNumBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only tvUnitCardNum is required. If it is absent, control breaks to the error, and the
    // constructor is never reached.
    missingId: {
      id = R.id.tvUnitCardNum;
      TextView unitCardNumText = ViewBindings.findChildViewById(rootView, id);
      if (unitCardNumText == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout throws ClassCastException once
      // the text view has been found.
      return new BlockServiceCardNumBinding((LinearLayout) rootView, unitCardNumText);
    }
    // The message ends in the full resource name of tvUnitCardNum, the only id that can fail here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
