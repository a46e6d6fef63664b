/*
 * Screen that gives its base toolbar activity one layout resource and a fixed title string. Its
 * init hook is empty, so it adds no listeners or state.
 */
package com.aldemex.activity.module.UIIntegration;

import android.os.Bundle;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;

/**
 * @description {UI集成展示页面}
 */

public class UIButtonTextActivity extends BaseToolbarActivity {



    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_ui_button_text;
    }

    @Override
    public CharSequence getTopTitle() {
        return "UI展示";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {

    }



}
