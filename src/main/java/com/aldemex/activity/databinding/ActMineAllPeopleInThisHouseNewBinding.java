/*
 * Binds a screen built from a RelativeLayout root with a house name title, a sliding tab strip and
 * a ViewPager. Both inflate overloads funnel into bind, which resolves the tab strip, the title
 * and the pager in that order. It then builds a binding with final references to each. The first
 * absent view aborts construction with a NullPointerException naming it, so a binding only exists
 * when all three were found.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.aldemex.activity.R;

/**
 *
 * 这个住宅下的所有人列表
 */
@SuppressWarnings( "all")
public final class ActMineAllPeopleInThisHouseNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SlidingTabLayout slidingTabMyPeoples;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final ViewPager viewpagerMyPeoples;

  public ActMineAllPeopleInThisHouseNewBinding(@NonNull RelativeLayout rootView,
      @NonNull SlidingTabLayout slidingTabMyPeoples, @NonNull TextView tvHouseName,
      @NonNull ViewPager viewpagerMyPeoples) {
    this.rootView = rootView;
    this.slidingTabMyPeoples = slidingTabMyPeoples;
    this.tvHouseName = tvHouseName;
    this.viewpagerMyPeoples = viewpagerMyPeoples;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMineAllPeopleInThisHouseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMineAllPeopleInThisHouseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout attributes usable. The later
    // addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_mine_all_people_in_this_house_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMineAllPeopleInThisHouseNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order decides the error. A layout lacking both tvHouseName and viewpagerMyPeoples
    // reports tvHouseName, and the pager is never searched.
    missingId: {
      id = R.id.slidingTabMyPeoples;
      SlidingTabLayout slidingTabMyPeoples = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabMyPeoples == null) {
        break missingId;
      }

      id = R.id.tvHouseName;
      TextView tvHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.viewpagerMyPeoples;
      ViewPager viewpagerMyPeoples = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMyPeoples == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed, so a wrong root type
      // surfaces here as a ClassCastException.
      return new ActMineAllPeopleInThisHouseNewBinding((RelativeLayout) rootView,
          slidingTabMyPeoples, tvHouseName, viewpagerMyPeoples);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
