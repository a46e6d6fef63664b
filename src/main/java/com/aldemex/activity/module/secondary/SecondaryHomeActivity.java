/*
 * The second-hand goods home screen: a sliding tab strip over a ViewPager with three tabs, plus a
 * toolbar text button that opens SecondaryPublishActivity. initData colours the right menu, sets
 * its click handler, then builds the tabs.
 */
package com.aldemex.activity.module.secondary;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手好物主页
 */
public class SecondaryHomeActivity extends BaseToolbarActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public CharSequence getToolbarTitle() {
        return getString(R.string.secondary);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        mRightMenuTv.setTextColor(ContextCompat.getColor(this, R.color.V4_Z1));
        showRightTvMenu("发布二手", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(SecondaryPublishActivity.class);
            }
        });

        initTabs();
    }

    private void initTabs() {
        // Each fragment pairs with a title, and the titles and fragments are passed side by side.
        // Keep the three fragments and the three titles from getTabTitles equal in count and in
        // the same order.
        ArrayList<Fragment> mFragments = new ArrayList<>(3);
        mFragments.add(new SecondaryChildFragment());
        mFragments.add(new SecondaryChildFragment());
        mFragments.add(new SecondaryChildFragment());

        mTabLayout.setViewPager(mViewPager, getTabTitles(), this, mFragments);
    }

    private String[] getTabTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("附近");
        titles.add("本市");
        titles.add("本社区");

        String[] title = titles.toArray(new String[0]);

        return title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_secondary_home;
    }
}
