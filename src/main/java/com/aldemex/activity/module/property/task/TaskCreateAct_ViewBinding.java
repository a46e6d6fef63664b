/*
 * Wires TaskCreateAct to its form layout. The content editor, photo area, bucket row and switch,
 * three time-selection views, tips text, and money row and editor are looked up under the root and
 * stored in the activity. The time-selection row is stored as mSelectTimeRl and also given a
 * debounced click listener, which passes the row to onViewClicked. unbind nulls all eleven fields,
 * detaches that single listener through the reference kept here, and throws if run twice.
 */
package com.aldemex.activity.module.property.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LimitEditText;

public class TaskCreateAct_ViewBinding implements Unbinder {
  private TaskCreateAct target;

  /**
   * Kept separately because mSelectTimeRl in the activity is nulled before the listener is
   * removed.
   */
  private View selectTimeRlView;

  @UiThread
  public TaskCreateAct_ViewBinding(TaskCreateAct target, View view) {
    this.target = target;

    View view1;
    target.mContentLet = Utils.findRequiredViewAsType(view, R.id.content_let, "field 'mContentLet'", LimitEditText.class);
    target.mAddPhotoLl = Utils.findRequiredViewAsType(view, R.id.add_photo_ll, "field 'mAddPhotoLl'", LinearLayout.class);
    target.mHasBucketRl = Utils.findRequiredViewAsType(view, R.id.has_bucket_rl, "field 'mHasBucketRl'", RelativeLayout.class);
    target.mHasBucketSwitch = Utils.findRequiredViewAsType(view, R.id.has_bucket_switch, "field 'mHasBucketSwitch'", Switch.class);
    target.mSelectTimeInfo1Tv = Utils.findRequiredViewAsType(view, R.id.select_time_info1_tv, "field 'mSelectTimeInfo1Tv'", TextView.class);
    target.mSelectTimeInfo2Tv = Utils.findRequiredViewAsType(view, R.id.select_time_info2_tv, "field 'mSelectTimeInfo2Tv'", TextView.class);
    target.mSelectTimeIconIv = Utils.findRequiredViewAsType(view, R.id.select_time_icon_iv, "field 'mSelectTimeIconIv'", ImageView.class);
    // The untyped lookup comes first, so the same view can be cast into mSelectTimeRl and also
    // given the click listener. castView throws if the view is not a RelativeLayout.
    view1 = Utils.findRequiredView(view, R.id.select_time_rl, "field 'mSelectTimeRl' and method 'onViewClicked'");
    target.mSelectTimeRl = Utils.castView(view1, R.id.select_time_rl, "field 'mSelectTimeRl'", RelativeLayout.class);
    selectTimeRlView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTipsTv = Utils.findRequiredViewAsType(view, R.id.tips_tv, "field 'mTipsTv'", TextView.class);
    target.mMoneyParent = Utils.findRequiredViewAsType(view, R.id.money_rl, "field 'mMoneyParent'", RelativeLayout.class);
    target.mMoneyEditor = Utils.findRequiredViewAsType(view, R.id.money_edit, "field 'mMoneyEditor'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCreateAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLet = null;
    target.mAddPhotoLl = null;
    target.mHasBucketRl = null;
    target.mHasBucketSwitch = null;
    target.mSelectTimeInfo1Tv = null;
    target.mSelectTimeInfo2Tv = null;
    target.mSelectTimeIconIv = null;
    target.mSelectTimeRl = null;
    target.mTipsTv = null;
    target.mMoneyParent = null;
    target.mMoneyEditor = null;

    // Removing the listener drops the anonymous class that holds the activity, so the row no
    // longer keeps the activity reachable.
    selectTimeRlView.setOnClickListener(null);
    selectTimeRlView = null;
  }
}
