/*
 * Gives typed access to the views of the widget_group_list_layout_for_community layout. It uses
 * the same ids, field names and types as WidgetGroupListLayoutBinding but inflates a different
 * layout resource, so both layouts must keep these ids. Both inflate overloads give the new root
 * to bind. bind looks up five child views under the RelativeLayout root, stores that root twice,
 * and throws on the first missing id. All fields are final and point into one view tree.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.activity.R;

public final class WidgetGroupListLayoutForCommunityBinding implements ViewBinding {
  /**
   * Root returned by getRoot; rootView0 refers to the same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout groupListLayout;

  @NonNull
  public final TextView groupMemberTitle;

  /**
   * This is not a separate child: bind fills it by casting the root, so the layout needs no child
   * id for it.
   */
  @NonNull
  public final RelativeLayout rootView0;

  @NonNull
  public final TextView moreGroupBtn;

  @NonNull
  public final LinearLayout moreGroupLayout;

  /**
   * Typed as the library's RecyclerViewPager, so the view with id view_pager in this layout must
   * be that class for the lookup result to fit.
   */
  @NonNull
  public final RecyclerViewPager viewPager;

  public WidgetGroupListLayoutForCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout groupListLayout, @NonNull TextView groupMemberTitle,
      @NonNull RelativeLayout rootView0, @NonNull TextView moreGroupBtn,
      @NonNull LinearLayout moreGroupLayout, @NonNull RecyclerViewPager viewPager) {
    this.rootView = rootView;
    this.groupListLayout = groupListLayout;
    this.groupMemberTitle = groupMemberTitle;
    this.rootView0 = rootView0;
    this.moreGroupBtn = moreGroupBtn;
    this.moreGroupLayout = moreGroupLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGroupListLayoutForCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGroupListLayoutForCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent from being returned in place of the inflated root, while the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.widget_group_list_layout_for_community, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGroupListLayoutForCommunityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // The lookup order is group_list_rl, group_member_title_tv, more_group_btn_tv,
      // more_group_layout, then view_pager; the first one absent is the one reported.
      id = R.id.group_list_rl;
      RelativeLayout groupListLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupListLayout == null) {
        break missingId;
      }

      id = R.id.group_member_title_tv;
      TextView groupMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberTitle == null) {
        break missingId;
      }

      // Cast between two lookups: if the root is not a RelativeLayout this throws
      // ClassCastException, but only after the first two children were found.
      RelativeLayout rootView0 = (RelativeLayout) rootView;

      id = R.id.more_group_btn_tv;
      TextView moreGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreGroupBtn == null) {
        break missingId;
      }

      id = R.id.more_group_layout;
      LinearLayout moreGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreGroupLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RecyclerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and rootView0, so both fields always point to the
      // same view.
      return new WidgetGroupListLayoutForCommunityBinding((RelativeLayout) rootView, groupListLayout,
          groupMemberTitle, rootView0, moreGroupBtn, moreGroupLayout, viewPager);
    }
    // If only view_pager is missing, all earlier checks pass and the message names view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
