/*
 * Shows the user's posts as two tabs, each holding a CommunityMyPostFragment with its own type.
 * The titles come from array_my_post and are matched to the fragments by position. The screen also
 * exposes the base class's app bar, which the fragments read to build their adapters.
 */
package com.aldemex.activity.module.community;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;

import java.util.ArrayList;

@Route(path = "/app/CommunityMyPostActivity")
public class CommunityMyPostActivity extends BaseCoordinatorLayoutActivity {

  public SlidingTabLayout tabLayout;
  public ViewPager viewPager;

  @Override
  public int getChildContentViewLayoutId() {
    return R.layout.activity_community_my_post;
  }

  @Override
  public boolean containRefreshLayout() {
    return false;
  }

  @Override
  public CharSequence getTopTitle() {
    return ("我的帖子");
  }

  @Override
  public void initViewsAndEvents(Bundle bundle) {
    tabLayout = this.findViewById(R.id.tab_layout);
    viewPager = this.findViewById(R.id.view_pager);
    String[] titles = getResources().getStringArray(R.array.array_my_post);
    ArrayList<Fragment> fragments = new ArrayList<>();
    // Type 1 makes the fragment load joined posts through getMineJoinPost, and type 2 makes it
    // load the user's own posts through getMinePost.
    fragments.add(CommunityMyPostFragment.newInstance(1));
    fragments.add(CommunityMyPostFragment.newInstance(2));
    tabLayout.setViewPager(viewPager, titles, this, fragments);
  }

  /**
   * CommunityMyPostFragment casts its host to this class and calls this method, so any activity
   * hosting that fragment must be this class.
   */
  public AppBarLayout getAppBarLayout() {
    return mAppBarLayout;
  }
}
