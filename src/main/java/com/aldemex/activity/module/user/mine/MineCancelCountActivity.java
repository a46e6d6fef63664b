/*
 * Shows the account-cancellation notice without pull-to-refresh. Its only action is the toolbar's
 * right-hand text, which leads on to phone verification.
 */
package com.aldemex.activity.module.user.mine;

import android.os.Bundle;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.baseui.helper.ToolbarHelper;

/**
 * 注销账号须知：shows the notice page; "下一步" goes on to verifying the phone
 * (AccountDeleteVerifyActivity), then to the submit page.
 */
public class MineCancelCountActivity extends BaseCoordinatorLayoutActivity {

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_mine_cancel_count;
    }

    @Override
    public CharSequence getTopTitle() {
        return "注销账号";
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        // The toolbar helper builds a one-text toolbar, and its right text opens
        // AccountDeleteVerifyActivity through the base activity's readyGo.
        ToolbarHelper.createOneTextToolbar(mToolbar, mCollapsingToolbarLayout)
                .setRightText("下一步", v -> readyGo(AccountDeleteVerifyActivity.class));
    }
}
