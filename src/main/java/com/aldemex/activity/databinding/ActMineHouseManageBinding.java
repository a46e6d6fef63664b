/*
 * Binds a LinearLayout screen with one RecyclerView, lvOtherHouse, and exposes the root a second
 * time as container. Inflation passes the tree to bind, which looks up only the list. container
 * needs no lookup, so the only possible missing-view error names lvOtherHouse.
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

/**
 *
 * 住宅管理 列表页
 */
@SuppressWarnings( "all")
public final class ActMineHouseManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvOtherHouse;

  /**
   * 根布局本身
   */
  @NonNull
  public final LinearLayout container;

  public ActMineHouseManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lvOtherHouse, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.lvOtherHouse = lvOtherHouse;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMineHouseManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMineHouseManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters, while attachment is deferred to addView. addView
    // requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.act_mine_house_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMineHouseManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.lvOtherHouse;
      RecyclerView lvOtherHouse = ViewBindings.findChildViewById(rootView, id);
      if (lvOtherHouse == null) {
        break missingId;
      }

      // container is the root itself, cast rather than searched for, so it can never be reported
      // missing. It always refers to the same object as rootView, and a root that is not a
      // LinearLayout already throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new ActMineHouseManageBinding((LinearLayout) rootView, lvOtherHouse, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
