/*
 * Binds an inflated component_promote, a ConstraintLayout, to its one required child, a
 * RecyclerView found by the recycler_promote id. inflate passes the inflated view to bind, which
 * throws naming that id if it is absent.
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

public final class ComponentPromoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView promoteRecyclerView;

  public ComponentPromoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView promoteRecyclerView) {
    this.rootView = rootView;
    this.promoteRecyclerView = promoteRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated layout itself, while parent still supplies layout params.
    // Adding to parent happens only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPromoteBinding bind(@NonNull View rootView) {
    int id;
    // A missing recycler_promote breaks out of this block so the exception below reports it.
    // Otherwise the top view is cast to ConstraintLayout, which throws if it is another type.
    missingId: {
      id = R.id.recycler_promote;
      RecyclerView promoteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promoteRecyclerView == null) {
        break missingId;
      }

      return new ComponentPromoteBinding((ConstraintLayout) rootView, promoteRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
