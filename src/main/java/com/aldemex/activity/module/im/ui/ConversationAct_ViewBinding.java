/*
 * Binds and releases the four views that ConversationAct declares with @BindView. The constructor
 * looks each one up by id in the source view and casts it, and unbind nulls them again.
 * findRequiredViewAsType throws if an id is missing.
 */
package com.aldemex.activity.module.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.IMContextView;
import com.aldemex.activity.common.widget.view.TitleLayout;

public class ConversationAct_ViewBinding implements Unbinder {
  private ConversationAct activity;

  @UiThread
  public ConversationAct_ViewBinding(ConversationAct activity, View source) {
    this.activity = activity;
    activity.conversationLl = Utils.findRequiredViewAsType(source, R.id.act_conversation_ll, "field 'conversationLl'",
        LinearLayout.class);
    activity.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'",
        TitleLayout.class);
    activity.imContextView = Utils.findRequiredViewAsType(source, R.id.imContextView, "field 'imContextView'",
        IMContextView.class);
    activity.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationAct target = this.activity;
    // The activity reference is nulled before the fields, so a second unbind is detected and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.conversationLl = null;
    target.titleLayout = null;
    target.imContextView = null;
    target.frameLayout = null;
  }
}
