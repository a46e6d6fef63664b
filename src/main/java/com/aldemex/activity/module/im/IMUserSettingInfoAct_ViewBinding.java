/*
 * Connects IMUserSettingInfoAct to its inflated layout. The constructor looks up the two switches
 * and the report row in the source view, stores the switches in the activity's fields, and routes
 * clicks on all three to onViewClicked through debouncing listeners. unbind reverses this by
 * nulling the activity's fields and removing the listeners, and it may run only once.
 */
package com.aldemex.activity.module.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class IMUserSettingInfoAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private IMUserSettingInfoAct target;

  /**
   * The three views are kept so that unbind can remove their click listeners.
   */
  private View messageNotificationSwitchView;

  private View addBlackListSwitchView;

  private View reportView;

  @UiThread
  public IMUserSettingInfoAct_ViewBinding(final IMUserSettingInfoAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.messageNotificationSwitch, "field 'mMessageNotificationSwitch' and method 'onViewClicked'");
    target.mMessageNotificationSwitch = Utils.castView(view, R.id.messageNotificationSwitch, "field 'mMessageNotificationSwitch'", Switch.class);
    messageNotificationSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_black_list_switch, "field 'mAddBlackListSwitch' and method 'onViewClicked'");
    target.mAddBlackListSwitch = Utils.castView(view, R.id.add_black_list_switch, "field 'mAddBlackListSwitch'", Switch.class);
    addBlackListSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The report row is bound for clicks only, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.report_rl, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMUserSettingInfoAct target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageNotificationSwitch = null;
    target.mAddBlackListSwitch = null;

    messageNotificationSwitchView.setOnClickListener(null);
    messageNotificationSwitchView = null;
    addBlackListSwitchView.setOnClickListener(null);
    addBlackListSwitchView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
