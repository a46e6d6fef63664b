/*
 * Shows a fixed explanation layout; getTopTitle returns null and initViewsAndEvents calls
 * setNullToolbar, so no title is supplied.
 */
package com.aldemex.activity.module.shoppingMall.payLogic;

import android.os.Bundle;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;

public class FuCardExplainActivity extends BaseToolbarActivity {
    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_fu_card_explain;
    }

    @Override
    public CharSequence getTopTitle() {
        return null;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        setNullToolbar();
    }
}
