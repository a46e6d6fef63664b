package com.aldemex.activity.common.ui;

import android.os.Bundle;

/**
 * Base of the older screens (act/, module/message, module/property): the toolbar screen with
 * the content of getLayoutId, the title of getToolbarTitle or getTitleText, and set-up in
 * initViewsAndEvents().
 */
public abstract class BaseActivity extends BaseToolbarActivity {

    protected abstract void initViewsAndEvents();

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initViewsAndEvents();
    }

    public CharSequence getTitleText() {
        return null;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return getTitleText();
    }
}
