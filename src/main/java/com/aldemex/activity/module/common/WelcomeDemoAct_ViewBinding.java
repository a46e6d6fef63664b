/*
 * Binds WelcomeDemoAct's video view from a root view and clears it on unbind. The target is kept
 * in a field so that unbind can reach it later.
 */
package com.aldemex.activity.module.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class WelcomeDemoAct_ViewBinding implements Unbinder {
  private WelcomeDemoAct target;

  @UiThread
  public WelcomeDemoAct_ViewBinding(WelcomeDemoAct target, View source) {
    this.target = target;

    // The lookup fails at once if the layout has no view with this id or the view is not a
    // VideoView.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeDemoAct target = this.target;
    // The target is nulled before the field is cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
  }
}
