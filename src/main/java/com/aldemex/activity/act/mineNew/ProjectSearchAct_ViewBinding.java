/*
 * Assigns ProjectSearchAct's three bound view fields from views found by id in the given root, and
 * sets them back to null on unbind. Each lookup uses ButterKnife's required-view helper, which
 * fails when the id is absent or the view has another type.
 */
package com.aldemex.activity.act.mineNew;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ProjectSearchAct_ViewBinding implements Unbinder {
  private ProjectSearchAct target;

  public ProjectSearchAct_ViewBinding(ProjectSearchAct target, View source) {
    this.target = target;

    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.backButtonTextView = Utils.findRequiredViewAsType(source, R.id.backButtonTextView, "field 'backButtonTextView'", TextView.class);
    target.projectRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'projectRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProjectSearchAct target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.backButtonTextView = null;
    target.projectRecyclerView = null;
  }
}
