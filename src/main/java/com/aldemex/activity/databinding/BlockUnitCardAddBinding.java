/*
 * Wraps the block_unit_card_add layout and exposes only its root LinearLayout. bind checks the
 * root for null and casts it, and it looks up no child by id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class BlockUnitCardAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BlockUnitCardAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockUnitCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockUnitCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so bind gets the inflated root. Passing attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.block_unit_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockUnitCardAddBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast below unchanged and give a binding whose root is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because no child is required, any LinearLayout root binds, and other root types throw
    // ClassCastException.
    return new BlockUnitCardAddBinding((LinearLayout) rootView);
  }
}
