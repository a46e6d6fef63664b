/*
 * Links the views of the all-people list fragment inside FPeoplesNewAct. The constructor looks up
 * the content frame, the refresh layout and the RecyclerView in source and assigns them to the
 * fragment's fields. unbind clears the fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.aldemex.activity.act.mineNew;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.commonview.RefreshLayout;

public class FPeoplesNewAct$FPeopleAllFragment_ViewBinding implements Unbinder {
  private FPeoplesNewAct.FPeopleAllFragment target;

  public FPeoplesNewAct$FPeopleAllFragment_ViewBinding(
      FPeoplesNewAct.FPeopleAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType is given the field name string, which the library uses when it
    // reports a failed lookup.
    target.frameLayoutContent = Utils.findRequiredViewAsType(source, R.id.frameLayoutContent, "field 'frameLayoutContent'", FrameLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
    target.lvAllPeoples = Utils.findRequiredViewAsType(source, R.id.lvAllPeoples, "field 'lvAllPeoples'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FPeoplesNewAct.FPeopleAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.frameLayoutContent = null;
    target.refresh = null;
    target.lvAllPeoples = null;
  }
}
