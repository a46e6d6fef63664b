/*
 * Shows the activity_secondary_category layout with a null toolbar title and does no data loading;
 * the layout is set in onCreate and is also returned by getLayoutId for the base class.
 */
package com.aldemex.activity.module.secondary;

import android.os.Bundle;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;

public class SecondaryCategoryActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary_category);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public CharSequence getToolbarTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_secondary_category;
    }
}
