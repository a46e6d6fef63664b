/*
 * Binds SplashDemoAct's video view by id and clears it on unbind.
 */
package com.aldemex.activity.module.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class SplashDemoAct_ViewBinding implements Unbinder {
  private SplashDemoAct target;

  @UiThread
  public SplashDemoAct_ViewBinding(SplashDemoAct target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashDemoAct target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
  }
}
