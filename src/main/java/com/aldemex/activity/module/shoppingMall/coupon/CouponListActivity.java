/*
 * Opens under its route path as the "my coupons" screen and pages through three CouponFragment
 * tabs in a ViewPager with a SlidingTabLayout. The types 1, 2 and 3 go with the unused, used and
 * expired titles. It is bound to EventBus, so each count posted by the type-1 fragment rewrites
 * the first tab's title. A question icon in the title bar opens the coupon rules page through
 * RouteDispatch.
 */
package com.aldemex.activity.module.shoppingMall.coupon;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.model.event.UseableCouponCountEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/CouponListActivity")
public class CouponListActivity extends BaseCoordinatorLayoutActivity {

    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;


    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_mine_new_coupon_list;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
    }

    @Override
    public CharSequence getTopTitle() {
        return "我的优惠券";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        // Turns off the base activity's refresh layout; each tab has its own pull-to-refresh.
        setRefreshLayoutEnable(false);

        showRightImgMenu(R.mipmap.icon_question_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteDispatch.getInstance().openRouteLegacy(CouponListActivity.this, "https://agreement.example/fg_events/agreement/coupon");
            }
        });

        initPages();
    }

    public final void initPages() {
        setupTabs();
    }

    public final void setupTabs() {
        // Title and fragment lists are matched by index, so the unused title at index 0 goes with
        // type 1, which is the tab the count event relabels.
        String mTitles[] = {"未使用", "已使用", "已过期"};
        ArrayList<Fragment> mFragments = new ArrayList<>(mTitles.length);
        mFragments.add(CouponFragment.newInstance(1));
        mFragments.add(CouponFragment.newInstance(2));
        mFragments.add(CouponFragment.newInstance(3));

        // Fragments are built even when the tab layout is missing; only the pager binding is
        // skipped.
        if(tabLayout == null) return;
        tabLayout.setViewPager(viewPager,mTitles,this,mFragments);
    }

    /**
     * Runs on the main thread. It rewrites the first tab as the unused title plus the count in
     * parentheses and makes it bold; for example, a count of 3 shows "未使用(3)".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUseableCouponCountEvent(UseableCouponCountEvent eventData)
    {
        String countString = String.valueOf(eventData.useableCouponCount);
        TextView tvTitle = tabLayout.getTitleView(0);
        tvTitle.setText("未使用" + "(" + countString + ")");
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
