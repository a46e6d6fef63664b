/*
 * Binds the current-house layout, a RelativeLayout root with an included top block, a content
 * FrameLayout and a list of people. inflate builds the tree and calls bind. bind finds each child
 * by id. The included block is wrapped in its own binding class, so its views are reached through
 * a nested binding. A missing child ends binding with a NullPointerException that names its id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class FragMineHouseCurrentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding; its root is the view with id blockOtherRole in this layout.
   */
  @NonNull
  public final BlockMineCurrnetHouseTopOnlyYourselfBinding blockOtherRole;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rcMainHousePeoples;

  public FragMineHouseCurrentBinding(@NonNull RelativeLayout rootView,
      @NonNull BlockMineCurrnetHouseTopOnlyYourselfBinding blockOtherRole,
      @NonNull FrameLayout flContent, @NonNull RecyclerView rcMainHousePeoples) {
    this.rootView = rootView;
    this.blockOtherRole = blockOtherRole;
    this.flContent = flContent;
    this.rcMainHousePeoples = rcMainHousePeoples;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMineHouseCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMineHouseCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the step below does that, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.frag_mine_house_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMineHouseCurrentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Found first, so if it is missing it is reported ahead of the content frame and the list.
      id = R.id.blockOtherRole;
      View blockOtherRole = ViewBindings.findChildViewById(rootView, id);
      if (blockOtherRole == null) {
        break missingId;
      }
      // The nested bind checks the included block's own children, so an exception from it names an
      // id inside that block.
      BlockMineCurrnetHouseTopOnlyYourselfBinding binding_blockOtherRole = BlockMineCurrnetHouseTopOnlyYourselfBinding.bind(blockOtherRole);

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rcMainHousePeoples;
      RecyclerView rcMainHousePeoples = ViewBindings.findChildViewById(rootView, id);
      if (rcMainHousePeoples == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new FragMineHouseCurrentBinding((RelativeLayout) rootView, binding_blockOtherRole,
          flContent, rcMainHousePeoples);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
