/*
 * Toolbar screen that shows R.layout.activity_ui under the title "UI展示" and sets up no views or
 * events.
 */
package com.aldemex.activity.common.ui;

import android.os.Bundle;

import com.aldemex.activity.R;

public class UIActivity extends BaseToolbarActivity {
    @Override
    protected void initViewsAndEvents(Bundle bundle) {
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_ui;
    }

    @Override
    public CharSequence getTopTitle() {
        return "UI展示";
    }
}
