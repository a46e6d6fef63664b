/*
 * Gives the base toolbar activity its own layout resource and a fixed title. initViewsAndEvents is
 * empty, so no views are wired and no state is kept.
 */
package com.aldemex.activity.module.UIIntegration;

import android.os.Bundle;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;

public class UIButtonTextNewActivity extends BaseToolbarActivity{
    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_ui_button_text_new;
    }

    @Override
    public CharSequence getTopTitle() {
        return "按钮和文本按钮样式";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {

    }
}
