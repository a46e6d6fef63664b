/*
 * Gives the base toolbar activity its layout resource and a fixed title. The empty init hook adds
 * no listeners or state.
 */
package com.aldemex.activity.module.UIIntegration;

import android.os.Bundle;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;

public class UIListItemActivity extends BaseToolbarActivity {
    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_ui_list_item;
    }

    @Override
    public CharSequence getTopTitle() {
        return "列表样式";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {

    }
}
