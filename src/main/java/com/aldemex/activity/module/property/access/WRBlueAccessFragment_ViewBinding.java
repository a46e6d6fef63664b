/*
 * Binds a WRBlueAccessFragment to its layout. Nine required views are found in source and stored
 * in the fragment's fields. The guide image and the item layout get debounced click listeners that
 * call onGuideClick and onItemClick. unbind clears every field, then detaches both listeners
 * through the saved views, and throws if called a second time.
 */
package com.aldemex.activity.module.property.access;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class WRBlueAccessFragment_ViewBinding implements Unbinder {
  private WRBlueAccessFragment target;

  /**
   * Saved references used only by unbind to detach the click listeners after target has been
   * dropped.
   */
  private View guideImgView;
  private View itemLayoutView;

  @UiThread
  public WRBlueAccessFragment_ViewBinding(final WRBlueAccessFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mProjectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'mProjectTv'", TextView.class);
    // AccessFragment attaches a click handler to order_tv, but here the view is only stored.
    target.mOrderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'mOrderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guide_img, "field 'mGuideImg' and method 'onGuideClick'");
    target.mGuideImg = Utils.castView(view, R.id.guide_img, "field 'mGuideImg'", ImageView.class);
    guideImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick();
      }
    });
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    // Fetched as a plain View without a type check, so any widget at animation_view is accepted.
    target.mAnimationView = Utils.findRequiredView(source, R.id.animation_view, "field 'mAnimationView'");
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout' and method 'onItemClick'");
    target.mItemLayout = Utils.castView(view, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
    itemLayoutView = view;
    // A click on the item layout reaches onItemClick only if no debounced click is still waiting
    // for its posted reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WRBlueAccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mProjectTv = null;
    target.mOrderTv = null;
    target.mGuideImg = null;
    target.mNameTv = null;
    target.mInfoTv = null;
    target.mImg = null;
    target.mAnimationView = null;
    target.mItemLayout = null;

    // Without this removal the views would keep the anonymous listeners, and through them the
    // fragment.
    guideImgView.setOnClickListener(null);
    guideImgView = null;
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
