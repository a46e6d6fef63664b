package com.aldemex.activity.common.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Base of the older screens (act/, module/message, module/property): the toolbar screen with
 * the content of getLayoutId, the title of getToolbarTitle or getTitleText, and set-up in
 * initViewsAndEvents().
 */
public abstract class BaseActivity extends BaseToolbarActivity {

    protected abstract void initViewsAndEvents();

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // their @BindView fields and @OnClick methods first, as the toolbar screen does
        ButterKnife.bind(this);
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
