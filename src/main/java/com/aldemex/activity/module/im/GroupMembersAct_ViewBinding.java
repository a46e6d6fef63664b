/*
 * Connects GroupMembersAct to its layout. It binds the grid and the search text view by id, and
 * sends debounced clicks on the search row to onViewClicked. unbind sets the fields to null,
 * removes the listener and rejects a second call.
 */
package com.aldemex.activity.module.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class GroupMembersAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already released.
   */
  private GroupMembersAct target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View searchLayoutView;

  @UiThread
  public GroupMembersAct_ViewBinding(final GroupMembersAct target, View source) {
    this.target = target;

    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    // If the layout has no search_ll view, the exception thrown includes this description.
    view = Utils.findRequiredView(source, R.id.search_ll, "method 'onViewClicked'");
    searchLayoutView = view;
    // The debouncing listener ignores a second click that follows too quickly, so a rapid double
    // tap does not open GroupMemberSearchAct twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMembersAct target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mSearchTv = null;

    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
