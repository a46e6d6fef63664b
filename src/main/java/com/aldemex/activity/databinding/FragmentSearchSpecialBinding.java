/*
 * Wraps the fragment_search_special layout, whose ConstraintLayout root holds one required
 * RecyclerView. inflate builds the tree, and bind checks for that single child before it builds
 * the holder.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class FragmentSearchSpecialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerSpecial;

  public FragmentSearchSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerSpecial) {
    this.rootView = rootView;
    this.recyclerSpecial = recyclerSpecial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root, which bind needs.
    // When attachToParent is true, the root is added to parent afterwards, and that parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_search_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSpecialBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, id can only be recycler_special when the block is left by break.
    missingId: {
      id = R.id.recycler_special;
      RecyclerView recyclerSpecial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSpecial == null) {
        break missingId;
      }

      // Runs only after recycler_special was found; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FragmentSearchSpecialBinding((ConstraintLayout) rootView, recyclerSpecial);
    }
    // The failure path reports the missing id by resource name and throws NullPointerException,
    // not returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
