/*
 * A lazily loaded tab page that inflates activity_recycler_view and nothing more: it wires no
 * views, gives no loading view and ignores visibility changes.
 */
package com.aldemex.activity.module.secondary;

import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.libvanke.base.BaseLazyFragment;

public class SecondaryChildFragment extends BaseLazyFragment {

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initViewsAndEvents() {
    }

    @Override
    public View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onUserVisible(boolean large) {

    }

    @Override
    public void onUserInvisible(boolean large) {

    }
}
