/*
 * Connects IMUserSettingInfoAct to its inflated layout. For each of three views it finds the view
 * by id, and for the two switches it stores the view into the activity's fields. It routes clicks
 * on all three to the activity's onViewClicked. It keeps its own references to the views so that
 * unbind can detach the listeners and clear the activity's fields.
 */
package com.aldemex.activity.module.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class IMUserSettingInfoAct_ViewBinding implements Unbinder {
  private IMUserSettingInfoAct target;

  private View messageNotificationSwitchView;

  private View addBlackListSwitchView;

  private View reportView;

  @UiThread
  public IMUserSettingInfoAct_ViewBinding(final IMUserSettingInfoAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and its message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.messageNotificationSwitch, "field 'mMessageNotificationSwitch' and method 'onViewClicked'");
    target.mMessageNotificationSwitch = Utils.castView(view, R.id.messageNotificationSwitch, "field 'mMessageNotificationSwitch'", Switch.class);
    messageNotificationSwitchView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not start two RongIM updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_black_list_switch, "field 'mAddBlackListSwitch' and method 'onViewClicked'");
    target.mAddBlackListSwitch = Utils.castView(view, R.id.add_black_list_switch, "field 'mAddBlackListSwitch'", Switch.class);
    addBlackListSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The report row is bound for clicks only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.report_rl, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMUserSettingInfoAct target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageNotificationSwitch = null;
    target.mAddBlackListSwitch = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners that capture it.
    messageNotificationSwitchView.setOnClickListener(null);
    messageNotificationSwitchView = null;
    addBlackListSwitchView.setOnClickListener(null);
    addBlackListSwitchView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
