/*
 * Links FPeoplesNewAct's invite button, invite row and set-main-house row from the source view to
 * the activity's fields. unbind clears them and forgets the activity, so calling it a second time
 * throws IllegalStateException.
 */
package com.aldemex.activity.act.mineNew;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class FPeoplesNewAct_ViewBinding implements Unbinder {
  private FPeoplesNewAct target;

  public FPeoplesNewAct_ViewBinding(FPeoplesNewAct target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these IDs fails when the binding is
    // built.
    target.ivbtnInvitePeople = Utils.findRequiredViewAsType(source, R.id.ivbtnInvitePeople, "field 'ivbtnInvitePeople'", ImageButton.class);
    target.llInvitePeople = Utils.findRequiredViewAsType(source, R.id.llInvitePeople, "field 'llInvitePeople'", LinearLayout.class);
    target.llSetMainHouse = Utils.findRequiredViewAsType(source, R.id.llSetMainHouse, "field 'llSetMainHouse'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FPeoplesNewAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivbtnInvitePeople = null;
    target.llInvitePeople = null;
    target.llSetMainHouse = null;
  }
}
