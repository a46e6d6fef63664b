/*
 * Connects RewardMemberActivity's annotated fields to views in the inflated layout, and sends
 * reward_tv clicks to onRewardClick through a debouncing listener. A missing id or a wrong view
 * type throws while binding. unbind clears every field and the click listener, and a second call
 * throws IllegalStateException.
 */
package com.aldemex.activity.module.property;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.widget.view.CircleImageView;

public class RewardMemberActivity_ViewBinding implements Unbinder {
  private RewardMemberActivity target;

  /**
   * Kept so unbind can remove the click listener after the target fields are cleared.
   */
  private View rewardTvView;

  public RewardMemberActivity_ViewBinding(final RewardMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTv'", TextView.class);
    target.mCountEdit = Utils.findRequiredViewAsType(source, R.id.count_edit, "field 'mCountEdit'", EditText.class);
    target.mMessageEdit = Utils.findRequiredViewAsType(source, R.id.message_edit, "field 'mMessageEdit'", EditText.class);
    // One lookup serves both the field and the click handler, so the view is cast separately for
    // the field.
    view = Utils.findRequiredView(source, R.id.reward_tv, "field 'mRewardTv' and method 'onRewardClick'");
    target.mRewardTv = Utils.castView(view, R.id.reward_tv, "field 'mRewardTv'", TextView.class);
    rewardTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRewardClick();
      }
    });
  }

  @Override
  public void unbind() {
    RewardMemberActivity target = this.target;
    // The target is cleared first, so calling unbind twice fails instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.mNameTv = null;
    target.mHeadImg = null;
    target.mTipTv = null;
    target.mCountEdit = null;
    target.mMessageEdit = null;
    target.mRewardTv = null;

    // Removing the listener drops the view's link back to the activity through the inner class.
    rewardTvView.setOnClickListener(null);
    rewardTvView = null;
  }
}
