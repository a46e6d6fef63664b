/*
 * Links the views of FPeoplesNewAct's deleted-people fragment. The constructor assigns the
 * delete-list frame, its refresh layout and its RecyclerView from source to the fragment's fields.
 * unbind sets those fields back to null and releases the target, so calling it twice throws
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

public class FPeoplesNewAct$FPeopleDeletedFragment_ViewBinding implements Unbinder {
  private FPeoplesNewAct.FPeopleDeletedFragment target;

  public FPeoplesNewAct$FPeopleDeletedFragment_ViewBinding(
      FPeoplesNewAct.FPeopleDeletedFragment target, View source) {
    this.target = target;

    // The IDs here differ from the all-people fragment's (the Delete suffix), so the two
    // fragments' layouts can't be swapped.
    target.frameLayoutDeleteContent = Utils.findRequiredViewAsType(source, R.id.frameLayoutDeleteContent, "field 'frameLayoutDeleteContent'", FrameLayout.class);
    target.refreshDelete = Utils.findRequiredViewAsType(source, R.id.refreshDelete, "field 'refreshDelete'", RefreshLayout.class);
    target.lvPeoplesDelete = Utils.findRequiredViewAsType(source, R.id.lvPeoplesDelete, "field 'lvPeoplesDelete'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FPeoplesNewAct.FPeopleDeletedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so the guard above catches a repeated
    // unbind.
    this.target = null;

    target.frameLayoutDeleteContent = null;
    target.refreshDelete = null;
    target.lvPeoplesDelete = null;
  }
}
