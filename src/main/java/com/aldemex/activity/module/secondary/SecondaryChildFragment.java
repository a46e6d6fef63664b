package com.aldemex.activity.module.secondary;

import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.libvanke.base.BaseLazyFragment;

/**
 * Placeholder tab page. It has no loading target view and does nothing when its visibility
 * changes.
 */
public class SecondaryChildFragment extends BaseLazyFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onUserVisible(boolean large) {

    }

    @Override
    protected void onUserInvisible(boolean large) {

    }
}
