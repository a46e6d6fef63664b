/*
 * Binds the home_componet_activity layout, a QMUIRoundLinearLayout root with one RecyclerView
 * child. inflate builds the tree and calls bind, which resolves the recycler_view id, fails with a
 * NullPointerException naming that id when it is absent, and otherwise returns the root and list
 * together.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class HomeComponetActivityBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  /**
   * Holds the single child that bind must find; the binding exists only when recycler_view is
   * present under the root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public HomeComponetActivityBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComponetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent below only on request; parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.home_componet_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponetActivityBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only break path reports R.id.recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a QMUIRoundLinearLayout throws ClassCastException here, after the child
      // lookup succeeds.
      return new HomeComponetActivityBinding((QMUIRoundLinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
