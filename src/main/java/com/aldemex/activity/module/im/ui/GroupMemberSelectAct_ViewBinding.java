/*
 * Wires GroupMemberSelectAct's list and action button to its fields, and unbind clears them again.
 * Click handling for the button is set by the activity itself, not here.
 */
package com.aldemex.activity.module.im.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class GroupMemberSelectAct_ViewBinding implements Unbinder {
  private GroupMemberSelectAct target;

  @UiThread
  public GroupMemberSelectAct_ViewBinding(GroupMemberSelectAct target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from the layout or has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mButtonTextView = Utils.findRequiredViewAsType(source, R.id.buttonTextView, "field 'mButtonTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberSelectAct target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mButtonTextView = null;
  }
}
