/*
 * Wires GroupMemberSearchAct's views to its fields and its cancel button to onViewClicked. It
 * looks up the search field, the list and the cancel button in the given root view, and unbind
 * undoes this.
 */
package com.aldemex.activity.module.im.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class GroupMemberSearchAct_ViewBinding implements Unbinder {
  private GroupMemberSearchAct target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View searchCancelView;

  @UiThread
  public GroupMemberSearchAct_ViewBinding(final GroupMemberSearchAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is absent or has another
    // type.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_cancel_button_tv, "method 'onViewClicked'");
    searchCancelView = view;
    // The debouncing listener lets rapid repeat taps through only once before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberSearchAct target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mRecyclerView = null;

    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }
}
