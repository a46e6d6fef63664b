/*
 * Binds ConversationListAct's title bar and fragment container by id and casts them to their
 * types. unbind nulls both fields, and calling it twice throws IllegalStateException because the
 * first call clears the activity reference.
 */
package com.aldemex.activity.module.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.TitleLayout;

public class ConversationListAct_ViewBinding implements Unbinder {
  private ConversationListAct activity;

  @UiThread
  public ConversationListAct_ViewBinding(ConversationListAct activity, View source) {
    this.activity = activity;
    activity.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'",
        TitleLayout.class);
    // A missing view makes findRequiredViewAsType throw.
    activity.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListAct target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.titleLayout = null;
    target.frameLayout = null;
  }
}
