/*
 * Wires GroupMembersAct's grid and search label to its fields and routes taps on the search bar to
 * onViewClicked. unbind reverses both steps.
 */
package com.aldemex.activity.module.im.ui;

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
  private GroupMembersAct target;

  /**
   * Held so unbind can detach the listener it set on the search bar.
   */
  private View searchView;

  @UiThread
  public GroupMembersAct_ViewBinding(final GroupMembersAct target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field or method name if the id is missing or has another
    // type.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_ll, "method 'onViewClicked'");
    searchView = view;
    // The debouncing listener lets rapid repeat taps through only once, so the search screen is
    // not opened twice.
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
    GroupMembersAct target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mSearchTv = null;

    // Removing the listener stops the bar from calling into the activity after unbinding.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
