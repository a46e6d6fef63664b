/*
 * Binds NewOrderListAct's tab layout and view pager from the given root view when constructed;
 * either lookup fails if the required view is missing or has the wrong type. unbind() nulls both
 * fields and forgets the target, so a second unbind() throws IllegalStateException.
 */
package com.aldemex.activity.act.shoppingMall;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.aldemex.activity.R;

public class NewOrderListAct_ViewBinding implements Unbinder {
  private NewOrderListAct target;

  public NewOrderListAct_ViewBinding(NewOrderListAct target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewOrderListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
