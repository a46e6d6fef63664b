/*
 * Binds the fragment_die_home layout, whose root is a ShakeSmartRefreshLayout with a
 * VisibleRecyclerView inside it; the root also serves as the refreshLayout field. Only
 * recycler_flow is looked up by id. The refresh layout is the root itself, so it cannot be missing
 * once the cast succeeds.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;
import com.aldemex.activity.module.newHome.die.VisibleRecyclerView;

public final class FragmentDieHomeBinding implements ViewBinding {
  @NonNull
  public final ShakeSmartRefreshLayout rootView;

  @NonNull
  public final VisibleRecyclerView recyclerFlow;

  @NonNull
  public final ShakeSmartRefreshLayout refreshLayout;

  public FragmentDieHomeBinding(@NonNull ShakeSmartRefreshLayout rootView,
      @NonNull VisibleRecyclerView recyclerFlow,
      @NonNull ShakeSmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerFlow = recyclerFlow;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ShakeSmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDieHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDieHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching is done separately so bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.fragment_die_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDieHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler_flow is the single required lookup, so it is the only id that can appear in the
      // exception below.
      id = R.id.recycler_flow;
      VisibleRecyclerView recyclerFlow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFlow == null) {
        break missingId;
      }

      // refreshLayout and rootView are the same object. The cast throws ClassCastException, not
      // NullPointerException, when the root has another type.
      ShakeSmartRefreshLayout refreshLayout = (ShakeSmartRefreshLayout) rootView;

      return new FragmentDieHomeBinding((ShakeSmartRefreshLayout) rootView, recyclerFlow,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
