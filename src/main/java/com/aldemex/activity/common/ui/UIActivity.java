package com.aldemex.activity.common.ui;

import android.os.Bundle;

import com.aldemex.activity.R;

public class UIActivity extends BaseToolbarActivity {
    /**
     * Nothing is read from the bundle; the screen is just activity_ui.
     */
    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ui;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "UI展示";
    }
}
