/*
 * Order list screen with three tabs, each a NewOrderFragment for tab positions 0, 1 and 2. When
 * the identity from ZZEContext is -1 or -10, no tabs are set up, and a login notice built as JSON
 * is passed to AuthWarnManager instead.
 */
package com.aldemex.activity.act.shoppingMall;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseActivity2;
import com.aldemex.activity.common.authManager.AuthWarnManager;
import com.aldemex.activity.module.ZZEContext;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NewOrderListAct extends BaseActivity2 {
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.act_shoppingmall_orders_list;
    }

    @Override
    protected void initViewsAndEvents() {
        int type = ZZEContext.getInstance().getIdentity();
        if (type == -1 || type == -10) {
            AuthWarnManager.getInstance().showWarnFromJson(this, null, buildLoginNotice());
        } else {
            setupTabs();
        }
    }

    private String buildLoginNotice() {
        // Returns an empty string if building the JSON throws; otherwise it returns a {"result":
        // {...}} object holding notify_method 3, notify_content and notify_style 1.
        String notice = "";
        try {
            JSONObject result = new JSONObject();
            result.put("notify_method", 3);
            result.put("notify_content", "友邻集市的订单信息会在这显示。" +
                    "此功能需要登录后才能使用，现在登录吗？");
            result.put("notify_style", 1);
            JSONObject jsonObject = new JSONObject().put("result", result);
            notice = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return notice;
    }

    private void setupTabs() {
        // Tab order matters: the position passed here becomes each fragment's orderType, and the
        // titles come from array_my_order in the same order.
        ArrayList<Fragment> mFragments = new ArrayList<>(3);
        mFragments.add(NewOrderFragment.newInstance(0));
        mFragments.add(NewOrderFragment.newInstance(1));
        mFragments.add(NewOrderFragment.newInstance(2));
        mTabLayout.setViewPager(mViewPager, getResources().getStringArray(R.array.array_my_order), this, mFragments);
    }

    @Override
    public CharSequence getToolbarTitle() {
        return getString(R.string.my_order);
    }
}
