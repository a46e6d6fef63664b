/*
 * Binds and releases KeeperFragment's view fields in the form of a ButterKnife binding. The
 * constructor looks up each id in the source view and assigns the typed view to the matching
 * fragment field. unbind clears the stored target and then sets each of those fields back to null,
 * and it can run only once.
 */
package com.aldemex.activity.module.keeper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class KeeperFragment_ViewBinding implements Unbinder {
  private KeeperFragment target;

  @UiThread
  public KeeperFragment_ViewBinding(KeeperFragment target, View source) {
    this.target = target;

    target.mTopRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'mTopRl'", RelativeLayout.class);
    target.mTipView = Utils.findRequiredView(source, R.id.tip_view, "field 'mTipView'");
    target.mContentFrameLayout = Utils.findRequiredViewAsType(source, R.id.content_frameLayout, "field 'mContentFrameLayout'", FrameLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", LinearLayout.class);
    target.mKeeperNameTv = Utils.findRequiredViewAsType(source, R.id.keeper_name_tv, "field 'mKeeperNameTv'", TextView.class);
    target.mReadableHouseNameTv = Utils.findRequiredViewAsType(source, R.id.readable_house_name_tv, "field 'mReadableHouseNameTv'", TextView.class);
    target.mKeeperListRl = Utils.findRequiredViewAsType(source, R.id.keeper_list_rl, "field 'mKeeperListRl'", RelativeLayout.class);
    target.mKeeperUnreadMessageIconIv = Utils.findRequiredViewAsType(source, R.id.keeper_unread_message_icon_iv, "field 'mKeeperUnreadMessageIconIv'", ImageView.class);
    target.mTaskListIv = Utils.findRequiredViewAsType(source, R.id.task_list_iv, "field 'mTaskListIv'", ImageView.class);
    target.mErrorDescTv = Utils.findRequiredViewAsType(source, R.id.error_desc_tv, "field 'mErrorDescTv'", TextView.class);
    target.errorBtnTv = Utils.findRequiredViewAsType(source, R.id.error_btn_tv, "field 'errorBtnTv'", TextView.class);
    target.errorLl = Utils.findRequiredViewAsType(source, R.id.error_ll, "field 'errorLl'", LinearLayout.class);
    target.mNoKeeperLayout = Utils.findRequiredViewAsType(source, R.id.no_keeper_title_ll, "field 'mNoKeeperLayout'", LinearLayout.class);
    target.mErrorIv = Utils.findRequiredViewAsType(source, R.id.error_iv, "field 'mErrorIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeeperFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to its views, so any of its handlers that touch
    // these fields would meet null.
    target.mTopRl = null;
    target.mTipView = null;
    target.mContentFrameLayout = null;
    target.mTitleView = null;
    target.mKeeperNameTv = null;
    target.mReadableHouseNameTv = null;
    target.mKeeperListRl = null;
    target.mKeeperUnreadMessageIconIv = null;
    target.mTaskListIv = null;
    target.mErrorDescTv = null;
    target.errorBtnTv = null;
    target.errorLl = null;
    target.mNoKeeperLayout = null;
    target.mErrorIv = null;
  }
}
