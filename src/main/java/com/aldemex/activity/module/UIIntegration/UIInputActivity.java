/*
 * Shows the activity_ui_input layout under the toolbar title "输入样式"; initViewsAndEvents is empty,
 * so it adds no view setup or event handling of its own.
 */
package com.aldemex.activity.module.UIIntegration;

import android.os.Bundle;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;

public class UIInputActivity extends BaseToolbarActivity {


    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_ui_input;
    }



    @Override
    public CharSequence getTopTitle() {
        return "输入样式";
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
    }
}
