/*
 * Shows the user's coupons as three tabs, unused, used and expired, each backed by a
 * CouponFragment. initViews adds a toolbar action that opens the coupon usage rules, then asks
 * TicketManager for a token. setupViewPager builds the fragment adapter and links the tab strip to
 * the pager only when the token callback fires. A main-thread EventBus handler later reads the
 * first tab's view and badge from tabLayout and writes the usable-coupon count into it.
 */
package com.aldemex.activity.act.shoppingMall.coupon;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.CommonFragmentAdapter;
import com.aldemex.activity.common.data.TicketManager;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.model.event.UseableCouponCountEvent;
import com.aldemex.activity.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的优惠券
 * 该页面包含未使用，已使用，已过期，共3种优惠券
 */
@Route(path = "/act/CouponListActivity")
public class CouponListActivity extends BaseToolbarActivity {

    /**
     * Filled by CouponListActivity_ViewBinding and set back to null by its unbind; read by
     * setupViewPager and the count event handler.
     */
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The right-hand toolbar text routes to a web page with the coupon rules through
        // RouteDispatch.
        setRightMenuText(R.string.use_tips, R.color.V4_F1, new View.OnClickListener() { //优惠券使用规则
            @Override
            public void onClick(View v) {
                RouteDispatch.getInstance().dispatch(CouponListActivity.this, "https://coupons.example/fg_events/agreement/coupon");
            }
        });
        // The tabs are not built here; they wait for the token callback in requestToken.
        requestToken();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

    }

    private void requestToken() {
        // The arguments true and 7 are passed to TicketManager as they are; the page has no tabs
        // until onTokenReceived calls setupViewPager.
        TicketManager.getInstance().getToken(true, 7, new TicketManager.OnGetTokenListener() {
            @Override
            public void onTokenReceived(String token) {
                Log.d("优惠券中心Token", "onGetToken");
                setupViewPager();
            }
        });
    }

    private void setupViewPager() {
        // Titles pair with fragments by index: "未使用" with newInstance(1), "已使用" with
        // newInstance(2), "已过期" with newInstance(3), so both lists must keep the same order.
        String[] titles = {"未使用", "已使用", "已过期"};
        List<Fragment> fragments = new ArrayList<>(3);
        fragments.add(CouponFragment.newInstance(1));
        fragments.add(CouponFragment.newInstance(2));
        fragments.add(CouponFragment.newInstance(3));
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragments);
        // The binding's unbind nulls both views, so a token callback that arrives after that skips
        // the wiring instead of throwing.
        if (viewPager != null && tabLayout != null) {
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager, titles);  //同步tablayout与viewpager
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUseableCouponCountEvent(UseableCouponCountEvent event) {
        int count = event.useableCouponCount;
        // Index 0 is the "未使用" tab, so the usable count appears on the unused-coupons tab; the
        // count is turned into text, for example 3 becomes "3".
        View tabView = tabLayout.getChildAt(0);
        MsgView msgView = tabLayout.getMsgView(0);
        msgView.setSingleLine();
        CommonUtil.setTabMsgCount(tabView, msgView, String.valueOf(count));
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "我的优惠券";
    }

    @Override
    protected boolean showBackArrow() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_new_coupon_list;
    }
}
