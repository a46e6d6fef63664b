/*
 * Activity base that wraps each layout set by resource id in a RootView before handing it to the
 * superclass. RootView is a QMUIWindowInsetLayout marked with DoNotInterceptKeyboardInset.
 * setContentView(View) passes the view through without a wrapper, so only the id overload gets
 * one. createRootView can be overridden, and the default wrapper gets the root_view id.
 */
package com.aldemex.activity.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.util.DoNotInterceptKeyboardInset;
import com.qmuiteam.qmui.widget.IWindowInsetLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.aldemex.activity.R;
import com.aldemex.libvanke.base.BaseActivity;

public abstract class BaseFragmentActivity extends BaseActivity {

    @Override
    public void setContentView(int layoutID) {
        ViewGroup decorView = createRootView();
        // Inflated against the wrapper so its layout params match that parent, then attached with
        // addView.
        View child = LayoutInflater.from(this).inflate(layoutID, decorView, false);
        decorView.addView(child);
        super.setContentView(decorView);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    public RootView createRootView() {
        RootView rootView = new RootView(this);
        rootView.setId(R.id.root_view);
        return rootView;
    }

    @DoNotInterceptKeyboardInset
    public static class RootView extends QMUIWindowInsetLayout implements IWindowInsetLayout {

        public RootView(Context context) {
            super(context);
        }

        @Override
        public boolean applySystemWindowInsets21(Object insets) {
            // Always returns true: the insets are reported as handled. The served QMUIWindowInsetLayout
            // already pads each child as it is added (QMUIWindowInsetHelper.handleWindowInsets).
            return true;
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
        }
    }
}
