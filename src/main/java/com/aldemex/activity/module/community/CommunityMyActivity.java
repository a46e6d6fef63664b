/*
 * Shows the user's activities as two swipeable tabs, built on the shared coordinator-layout screen
 * without a refresh layout. The titles come from array_activity and are paired with two
 * CommunityActivityFragment pages, "my_join" and "my_post". The pairing is by position, so both
 * lists must stay in the same order.
 */
package com.aldemex.activity.module.community;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.module.community.fragment.CommunityActivityFragment;

import java.util.ArrayList;

/**
 * 我的活动
 */
@Route(path = "/app/CommunityMyActivity")
public class CommunityMyActivity extends BaseCoordinatorLayoutActivity {

  public SlidingTabLayout tabLayout;
  public ViewPager viewPager;
  public String activityAgreementPath = "app_support/activity_agreement";

  @Override
  public int getChildContentViewLayoutId() {
    return R.layout.activity_community_post_tab;
  }

  @Override
  public boolean containRefreshLayout() {
    return false;
  }

  @Override
  public CharSequence getTopTitle() {
    return ("我的活动");
  }

  @Override
  public void initViewsAndEvents(Bundle bundle) {
    tabLayout = this.findViewById(R.id.tab_layout);
    viewPager = this.findViewById(R.id.view_pager);
    // The title array's order must match createFragments: the first title labels the "my_join"
    // page and the second labels "my_post".
    String[] titles = getResources().getStringArray(R.array.array_activity);
    ArrayList<Fragment> fragments = createFragments();
    // The tab layout takes this activity so it can host the fragments in the ViewPager and link
    // each one to its title.
    tabLayout.setViewPager(viewPager, titles, this, fragments);

    // mRightMenuTv comes from the base screen. Only its text color is changed here.
    mRightMenuTv.setTextColor(ContextCompat.getColor(this, R.color.V4_F1));
    tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
  }

  private ArrayList<Fragment> createFragments() {
    ArrayList<Fragment> list = new ArrayList<>();
    list.add(CommunityActivityFragment.newInstance("my_join"));
    list.add(CommunityActivityFragment.newInstance("my_post"));
    return list;
  }

}
