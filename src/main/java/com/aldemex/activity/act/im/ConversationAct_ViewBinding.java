/*
 * Binds the three required views of ConversationAct from a source view into its fields, and unbind
 * sets those fields back to null. The binding can be cleared only once.
 */
package com.aldemex.activity.act.im;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.widget.view.IMContextView;
import com.aldemex.activity.widget.view.TitleLayout;

public class ConversationAct_ViewBinding implements Unbinder {
  private ConversationAct target;

  public ConversationAct_ViewBinding(ConversationAct target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
    target.imContextView = Utils.findRequiredViewAsType(source, R.id.imContextView, "field 'imContextView'", IMContextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ConversationAct target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.imContextView = null;
    target.frameLayout = null;
  }
}
