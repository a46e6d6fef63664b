/*
 * Binds the common post screen's sliding tab layout and view pager by id into the activity's
 * fields. Both views are required, so binding fails if the layout lacks either id or has the wrong
 * type. unbind nulls both fields and may run only once.
 */
package com.aldemex.activity.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.aldemex.activity.R;

public class CommunityCommonPostActivity_ViewBinding implements Unbinder {
    private CommunityCommonPostActivity target;

    @UiThread
    public CommunityCommonPostActivity_ViewBinding(CommunityCommonPostActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityCommonPostActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
