/*
 * Binds a RelativeLayout screen with a sliding tab strip and a ViewPager, and exposes the root
 * again as container. Inflating goes through bind, which takes container from the root and then
 * resolves the tab strip and pager in order. It builds a binding with final references, or throws
 * a NullPointerException that names the first view missing.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.aldemex.activity.R;

@SuppressWarnings( "all")
public final class ActMineHousesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SlidingTabLayout tabMyHouses;

  @NonNull
  public final ViewPager viewpagerMyHouses;

  public ActMineHousesBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull SlidingTabLayout tabMyHouses, @NonNull ViewPager viewpagerMyHouses) {
    this.rootView = rootView;
    this.container = container;
    this.tabMyHouses = tabMyHouses;
    this.viewpagerMyHouses = viewpagerMyHouses;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMineHousesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMineHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the addView below does it. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_mine_houses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMineHousesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if both children exist. container is the root object itself and
      // cannot be missing.
      RelativeLayout container = (RelativeLayout) rootView;

      // If both children are absent, tabMyHouses is reported, because it is searched first.
      id = R.id.tabMyHouses;
      SlidingTabLayout tabMyHouses = ViewBindings.findChildViewById(rootView, id);
      if (tabMyHouses == null) {
        break missingId;
      }

      id = R.id.viewpagerMyHouses;
      ViewPager viewpagerMyHouses = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMyHouses == null) {
        break missingId;
      }

      return new ActMineHousesBinding((RelativeLayout) rootView, container, tabMyHouses,
          viewpagerMyHouses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
