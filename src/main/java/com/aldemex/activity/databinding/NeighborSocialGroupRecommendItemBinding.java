/*
 * Binds the neighbor_social_group_recommend_item layout: a RelativeLayout root holding a
 * RecyclerViewPager plus title and button text views. The inflate overloads inflate the layout and
 * delegate to bind. bind looks up four children by id and throws a NullPointerException naming the
 * first one missing. rootLayout is not looked up; it is the root itself, so the binding exposes
 * the root through both rootView and rootLayout.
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

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.activity.R;

public final class NeighborSocialGroupRecommendItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout groupListRl;

  @NonNull
  public final TextView groupMemberTitleTv;

  /**
   * The same object as rootView, as set up by bind.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView moreGroupBtnTv;

  @NonNull
  public final RecyclerViewPager viewPager;

  public NeighborSocialGroupRecommendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout groupListRl, @NonNull TextView groupMemberTitleTv,
      @NonNull RelativeLayout rootLayout, @NonNull TextView moreGroupBtnTv,
      @NonNull RecyclerViewPager viewPager) {
    this.rootView = rootView;
    this.groupListRl = groupListRl;
    this.groupMemberTitleTv = groupMemberTitleTv;
    this.rootLayout = rootLayout;
    this.moreGroupBtnTv = moreGroupBtnTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeighborSocialGroupRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeighborSocialGroupRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params, and the call returns the
    // layout root for bind. addView attaches it afterwards when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.neighbor_social_group_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeighborSocialGroupRecommendItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.group_list_rl;
      RelativeLayout groupListRl = ViewBindings.findChildViewById(rootView, id);
      if (groupListRl == null) {
        break missingId;
      }

      id = R.id.group_member_title_tv;
      TextView groupMemberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberTitleTv == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step can never cause the missing-id
      // break. id still holds group_member_title_tv here, but it is overwritten before the next
      // check.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.more_group_btn_tv;
      TextView moreGroupBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (moreGroupBtnTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RecyclerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new NeighborSocialGroupRecommendItemBinding((RelativeLayout) rootView, groupListRl,
          groupMemberTitleTv, rootLayout, moreGroupBtnTv, viewPager);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
