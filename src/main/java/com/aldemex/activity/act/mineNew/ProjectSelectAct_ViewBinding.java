/*
 * Assigns ProjectSelectAct's single ButterKnife field, the project list, from the root view, and
 * clears it on unbind; a second unbind throws.
 */
package com.aldemex.activity.act.mineNew;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ProjectSelectAct_ViewBinding implements Unbinder {
  private ProjectSelectAct target;

  public ProjectSelectAct_ViewBinding(ProjectSelectAct target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no recycler_view or if that view is not a RecyclerView.
    target.projectRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'projectRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProjectSelectAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectRecyclerView = null;
  }
}
