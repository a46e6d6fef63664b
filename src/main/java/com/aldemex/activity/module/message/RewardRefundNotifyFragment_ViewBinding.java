/*
 * Binds RewardRefundNotifyFragment to its inflated view. The constructor finds nine views by id in
 * source, writes them into the fragment's fields and wires taps on the view text to onViewTvClick.
 * unbind clears those fields and the listener. Every lookup is required, so a missing id or a
 * wrong view type fails during construction instead of leaving a null field.
 */
package com.aldemex.activity.module.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.widget.view.CircleImageView;

public class RewardRefundNotifyFragment_ViewBinding implements Unbinder {
  private RewardRefundNotifyFragment target;

  /**
   * Holds the clickable view apart from target.mViewTv so that unbind can still remove its
   * listener after that field is nulled.
   */
  private View clickView;

  public RewardRefundNotifyFragment_ViewBinding(final RewardRefundNotifyFragment target,
      View source) {
    this.target = target;

    View view;
    target.mChildContentLayout = Utils.findRequiredViewAsType(source, R.id.child_content_layout, "field 'mChildContentLayout'", RelativeLayout.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mFromTv = Utils.findRequiredViewAsType(source, R.id.from_tv, "field 'mFromTv'", TextView.class);
    target.mMessageValueTv = Utils.findRequiredViewAsType(source, R.id.message_value_tv, "field 'mMessageValueTv'", TextView.class);
    // Stored as a plain View, so no type cast is checked for the divider.
    target.mDivideView1 = Utils.findRequiredView(source, R.id.divide_view_1, "field 'mDivideView1'");
    view = Utils.findRequiredView(source, R.id.view_tv, "field 'mViewTv' and method 'onViewTvClick'");
    target.mViewTv = Utils.castView(view, R.id.view_tv, "field 'mViewTv'", TextView.class);
    clickView = view;
    // Debounced so a quick repeat tap does not run onViewTvClick twice. The callback uses the
    // target passed to the constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTvClick();
      }
    });
  }

  @Override
  public void unbind() {
    RewardRefundNotifyFragment target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled. A
    // repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChildContentLayout = null;
    target.mHeadImg = null;
    target.mInfoTv = null;
    target.mTimeTv = null;
    target.mPriceTv = null;
    target.mFromTv = null;
    target.mMessageValueTv = null;
    target.mDivideView1 = null;
    target.mViewTv = null;

    // Removing the listener drops the anonymous callback's reference to the fragment.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
