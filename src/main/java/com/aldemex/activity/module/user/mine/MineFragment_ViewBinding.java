/*
 * Binds MineFragment's views from the source view in the constructor. It also gives each id in
 * CLICK_IDS a debounced click listener that forwards to target.onViewClicked. unbind nulls every
 * bound field and drops the target, so a second unbind throws. A view missing from the layout
 * makes binding fail at construction.
 */
package com.aldemex.activity.module.user.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.common.widget.view.SmartRefreshLayout;

/**
 * Butter Knife view binding for MineFragment (absent from the tree; written from its @BindView fields and its
 * @OnClick ids, as the annotation processor makes it): each view is required, and each clickable id calls
 * onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that bindings were
   * already cleared.
   */
  private MineFragment target;

  /**
   * These 14 ids all route to one handler, which tells them apart by the clicked view. Several of
   * them, such as order_cmi and test_cmi, are also bound to fields below. Each id must exist in
   * the fragment's layout, or findRequiredView throws.
   */
  private static final int[] CLICK_IDS = {R.id.setting_cmi, R.id.feedback_cmi, R.id.about_cmi, R.id.user_banner_layout,
      R.id.goto_account_tv, R.id.unit_card_cmi, R.id.test_cmi, R.id.topic_cmi, R.id.user_level_task_iv, R.id.fleamarket_cmi,
      R.id.order_cmi, R.id.bank_card_cmi, R.id.my_fresh_cmi, R.id.activitiy_cmi};

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // or the view is not of the given class.
    target.mAvatarZav = Utils.findRequiredViewAsType(source, R.id.avatar_zav, "field 'mAvatarZav'", ZZEAvatarView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mIdentityTv = Utils.findRequiredViewAsType(source, R.id.identity_tv, "field 'mIdentityTv'", TextView.class);
    target.mProjectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'mProjectTv'", TextView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.user_level_task_lottie, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mAccountRl = Utils.findRequiredViewAsType(source, R.id.account_rl, "field 'mAccountRl'", RelativeLayout.class);
    target.mOrderCmi = Utils.findRequiredViewAsType(source, R.id.order_cmi, "field 'mOrderCmi'", CommonMenuItem.class);
    target.mTestCmi = Utils.findRequiredViewAsType(source, R.id.test_cmi, "field 'mTestCmi'", CommonMenuItem.class);
    target.mFleamarketCmi = Utils.findRequiredViewAsType(source, R.id.fleamarket_cmi, "field 'mFleamarketCmi'", CommonMenuItem.class);
    target.mBankCardCmi = Utils.findRequiredViewAsType(source, R.id.bank_card_cmi, "field 'mBankCardCmi'", CommonMenuItem.class);
    target.mUnitCardCmi = Utils.findRequiredViewAsType(source, R.id.unit_card_cmi, "field 'mUnitCardCmi'", CommonMenuItem.class);
    // The divider is bound as a plain View, so any view type works for this id.
    target.mMyPointsDividerLineView = Utils.findRequiredView(source, R.id.my_points_divider_line_view, "field 'mMyPointsDividerLineView'");
    target.mPointContainer = Utils.findRequiredViewAsType(source, R.id.point_container, "field 'mPointContainer'", LinearLayout.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mMyFreshCmi = Utils.findRequiredViewAsType(source, R.id.my_fresh_cmi, "field 'mMyFreshCmi'", CommonMenuItem.class);

    // Butter Knife's DebouncingOnClickListener ignores further taps until the current click has
    // been handled, so a quick double tap calls onViewClicked once.
    for (int id : CLICK_IDS) {
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so fragment code running after unbind must
    // not use them.
    target.mAvatarZav = null;
    target.mNameTv = null;
    target.mIdentityTv = null;
    target.mProjectTv = null;
    target.mLottieAnimationView = null;
    target.mAccountRl = null;
    target.mOrderCmi = null;
    target.mTestCmi = null;
    target.mFleamarketCmi = null;
    target.mBankCardCmi = null;
    target.mUnitCardCmi = null;
    target.mMyPointsDividerLineView = null;
    target.mPointContainer = null;
    target.mMoneyTv = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mMyFreshCmi = null;
  }
}
