/*
 * Binds the mine_all_people_in_this_house_bottom layout, a LinearLayout root holding two
 * LinearLayouts found by ll_approve_apply and ll_refuse_apply. inflate produces the view tree and
 * always ends in bind. bind resolves both children before building the object, so the two fields
 * are set together or not at all.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class MineAllPeopleInThisHouseBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApproveApply;

  @NonNull
  public final LinearLayout llRefuseApply;

  public MineAllPeopleInThisHouseBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApproveApply, @NonNull LinearLayout llRefuseApply) {
    this.rootView = rootView;
    this.llApproveApply = llApproveApply;
    this.llRefuseApply = llRefuseApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAllPeopleInThisHouseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAllPeopleInThisHouseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. Parent still shapes the root's
    // layout params, and attachment happens only through the addView branch.
    View root = inflater.inflate(R.layout.mine_all_people_in_this_house_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAllPeopleInThisHouseBottomBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup, so on a break it identifies the absent view. For example, it
    // names ll_refuse_apply when ll_approve_apply was found but the second lookup returned null.
    int id;
    missingId: {
      id = R.id.ll_approve_apply;
      LinearLayout llApproveApply = ViewBindings.findChildViewById(rootView, id);
      if (llApproveApply == null) {
        break missingId;
      }

      id = R.id.ll_refuse_apply;
      LinearLayout llRefuseApply = ViewBindings.findChildViewById(rootView, id);
      if (llRefuseApply == null) {
        break missingId;
      }

      return new MineAllPeopleInThisHouseBottomBinding((LinearLayout) rootView, llApproveApply,
          llRefuseApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
