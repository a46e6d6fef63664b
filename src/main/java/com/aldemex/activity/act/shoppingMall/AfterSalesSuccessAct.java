/*
 * Confirmation screen shown after an after-sale request succeeds; its only button finishes it,
 * returning to the activity below, since the submitting form has already finished itself.
 */
package com.aldemex.activity.act.shoppingMall;

import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseActivity2;

public class AfterSalesSuccessAct extends BaseActivity2 {
    @Override
    protected int getLayoutId() {
        return R.layout.act_shoppingmall_aftersales_success;
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.btnGotoOrderDetail).setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AfterSalesSuccessAct.this.finish();
                }
            });
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "售后状态";
    }
}
