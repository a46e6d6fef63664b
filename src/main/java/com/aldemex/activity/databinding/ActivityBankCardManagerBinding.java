/*
 * Wraps the activity_bank_card_manager layout: a root LinearLayout plus one RecyclerView found by
 * id. inflate builds the tree and passes it to bind. bind casts the root, looks up the
 * RecyclerView, and on success returns a binding whose rootView and linearLayout fields are the
 * same object. If the RecyclerView is absent, bind throws a NullPointerException carrying the
 * resource name.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityBankCardManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityBankCardManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankCardManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent-derived layout
    // params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_card_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardManagerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    missingId: {
      // This cast comes first, so a root that is not a LinearLayout fails with a
      // ClassCastException before the RecyclerView lookup.
      LinearLayout linearLayout = (LinearLayout) rootView;
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        // A null result skips the return and leaves id as recycler_view for the error message
        // after the block.
        break missingId;
      }

      // The same root appears as both rootView and linearLayout, so changing one field's view
      // means changing both.
      return new ActivityBankCardManagerBinding((LinearLayout) rootView, linearLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
