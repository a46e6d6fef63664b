/*
 * Gives typed access to the views of the widget_group_list_layout layout: a list container, a
 * title text, a "more" button and its row, and a RecyclerViewPager, all under a RelativeLayout
 * root. Both inflate overloads hand the new root to bind. bind finds the five child views by id
 * and also stores the root a second time as rootView0. Any missing child ends bind with an
 * exception naming that child's id.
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

public final class WidgetGroupListLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; rootView0 holds the same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout groupListLayout;

  @NonNull
  public final TextView groupMemberTitle;

  /**
   * The same view as rootView, taken by casting the root rather than by an id lookup, so it needs
   * no matching child id.
   */
  @NonNull
  public final RelativeLayout rootView0;

  @NonNull
  public final TextView moreGroupBtn;

  @NonNull
  public final LinearLayout moreGroupLayout;

  /**
   * Comes from a third-party library, so the layout must declare this exact class under
   * view_pager, or the lookup result cannot be assigned to this type.
   */
  @NonNull
  public final RecyclerViewPager viewPager;

  public WidgetGroupListLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static WidgetGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root, not the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.widget_group_list_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGroupListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // Field names do not match the ids here: groupListLayout comes from group_list_rl and
      // moreGroupBtn from more_group_btn_tv, so searching the code by id needs these names.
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

      // This cast runs after the first two lookups, so a root of the wrong type throws
      // ClassCastException only when group_list_rl and group_member_title_tv were both found.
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

      // rootView and rootView0 both receive this one root, so changes made through either field
      // affect the same view.
      return new WidgetGroupListLayoutBinding((RelativeLayout) rootView, groupListLayout,
          groupMemberTitle, rootView0, moreGroupBtn, moreGroupLayout, viewPager);
    }
    // If more_group_layout and view_pager are both missing, the lookups stop at more_group_layout
    // and only that id is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
