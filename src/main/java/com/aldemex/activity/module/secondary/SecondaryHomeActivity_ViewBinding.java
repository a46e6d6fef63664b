/*
 * Connects SecondaryHomeActivity's tab layout and view pager fields to views found by id in the
 * source view. A missing id or wrong widget type fails at bind time.
 */
package com.aldemex.activity.module.secondary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.aldemex.activity.R;

public class SecondaryHomeActivity_ViewBinding implements Unbinder {
  private SecondaryHomeActivity target;

  @UiThread
  public SecondaryHomeActivity_ViewBinding(SecondaryHomeActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondaryHomeActivity target = this.target;
    // Nulling target before the fields are cleared makes a second unbind throw here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
