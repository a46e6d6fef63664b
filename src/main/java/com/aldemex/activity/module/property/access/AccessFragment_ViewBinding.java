/*
 * Wires an AccessFragment to its layout. The constructor finds ten required views by id, casts
 * each to its field's type and stores it. It also attaches debounced click listeners to the guide
 * image and the order text, which call the fragment's handlers. unbind reverses this by nulling
 * every field and detaching both listeners, and it may run only once per binding.
 */
package com.aldemex.activity.module.property.access;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class AccessFragment_ViewBinding implements Unbinder {
  private AccessFragment target;

  /**
   * Kept apart from the target fields so unbind can still detach the listeners after it has
   * dropped the target.
   */
  private View guideImgView;
  private View orderView;

  @UiThread
  public AccessFragment_ViewBinding(final AccessFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // source. A layout missing any of these views therefore fails at bind time instead of later
    // with a null.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", FrameLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.child_content_layout, "field 'mContentLayout'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mProjectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'mProjectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guide_img, "field 'mGuideImg' and method 'onGuideClick'");
    target.mGuideImg = Utils.castView(view, R.id.guide_img, "field 'mGuideImg'", ImageView.class);
    guideImgView = view;
    // The listener captures target directly, so the view keeps the fragment reachable until unbind
    // clears the listener. The debouncing base ignores a further click that arrives before the
    // reset it posts has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick();
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'mOrderTv' and method 'onOrderClick'");
    target.mOrderTv = Utils.castView(view, R.id.order_tv, "field 'mOrderTv'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick();
      }
    });
    target.mOrderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'mOrderLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mContentLayout = null;
    target.mRecyclerView = null;
    target.mTitleTv = null;
    target.mProjectTv = null;
    target.mGuideImg = null;
    target.mAppBarLayout = null;
    target.mCoordinatorLayout = null;
    target.mOrderTv = null;
    target.mOrderLayout = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment. These fields are
    // set whenever the constructor completes, so they are non-null here.
    guideImgView.setOnClickListener(null);
    guideImgView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
