/*
 * Shows the user's shop orders as tabs. A ViewPager gets a MyOrdersAdp built on the support
 * fragment manager, and a fixed-mode TabLayout is linked to that pager.
 */
package com.aldemex.activity.act.shoppingMall;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;

/**
 * 商城-我的订单
 */

@Deprecated
public class MyOrdersAct extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shoppingmall_my_orders);
        setTitle("我的订单");
        setRightBtnText("");

        // Must follow setContentView, since it looks up the pager and tab views in that layout.
        initViewPager();

    }
    private void initViewPager(){

        final ViewPager viewPager = (ViewPager)findViewById(R.id.viewPager);
        MyOrdersAdp myOrdersAdp = new MyOrdersAdp(getSupportFragmentManager(), this);
        viewPager.setAdapter(myOrdersAdp);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // Linked after setAdapter, so the tabs come from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

}
