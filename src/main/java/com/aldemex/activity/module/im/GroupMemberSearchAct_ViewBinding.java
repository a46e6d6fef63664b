/*
 * Connects GroupMemberSearchAct to its layout. The constructor finds the search field and the
 * recycler view by id and stores them in the activity's fields, and sends clicks on the cancel
 * button to onViewClicked through a debouncing listener. unbind reverses all of this and may run
 * only once.
 */
package com.aldemex.activity.module.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class GroupMemberSearchAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already released.
   */
  private GroupMemberSearchAct target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View searchCancelView;

  @UiThread
  public GroupMemberSearchAct_ViewBinding(final GroupMemberSearchAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_cancel_button_tv, "method 'onViewClicked'");
    searchCancelView = view;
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
    GroupMemberSearchAct target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mRecyclerView = null;

    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }
}
