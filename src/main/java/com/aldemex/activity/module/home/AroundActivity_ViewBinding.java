/*
 * Connects AroundActivity's view fields to views found by id in the source view, and wires the
 * arrow image's click to onArrowImgClick. The constructor throws if any required view is missing
 * or of the wrong type. unbind reverses all of this: it nulls the fields and detaches the click
 * listener, and it can run only once.
 */
package com.aldemex.activity.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.aldemex.activity.R;

public class AroundActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the already-cleared flag.
   */
  private AroundActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View arrowImgView;

  @UiThread
  public AroundActivity_ViewBinding(final AroundActivity target, View source) {
    this.target = target;

    View view;
    target.mCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'mCardRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // The arrow view is looked up once and used both for the field cast and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.arrow_img, "field 'mArrowImg' and method 'onArrowImgClick'");
    target.mArrowImg = Utils.castView(view, R.id.arrow_img, "field 'mArrowImg'", ImageView.class);
    arrowImgView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so onArrowImgClick
    // fires once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArrowImgClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AroundActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardRecyclerView = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mToolbarLayout = null;
    target.mAppBarLayout = null;
    target.mViewPager = null;
    target.mTitleTv = null;
    target.mArrowImg = null;

    // Removing the listener drops the anonymous listener's hold on the activity; otherwise the
    // view would keep the activity reachable after unbind.
    arrowImgView.setOnClickListener(null);
    arrowImgView = null;
  }
}
