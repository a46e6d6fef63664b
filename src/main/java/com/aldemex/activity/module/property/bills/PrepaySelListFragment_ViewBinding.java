/*
 * Binds six views of PrepaySelListFragment's layout and makes the value text clickable, forwarding
 * its clicks to the fragment's no-argument onClick. The value text view is held twice, as the
 * fragment's mValueTv and as this binding's valueView, so unbind can still detach its listener
 * after nulling the fragment field. A second unbind throws because the target is already null.
 */
package com.aldemex.activity.module.property.bills;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class PrepaySelListFragment_ViewBinding implements Unbinder {
  private PrepaySelListFragment target;

  /**
   * Listener host for R.id.value_tv; it stays non-null from construction until unbind.
   */
  private View valueView;

  @UiThread
  public PrepaySelListFragment_ViewBinding(PrepaySelListFragment target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing value_tv reports both uses.
    view = Utils.findRequiredView(source, R.id.value_tv, "field 'mValueTv' and method 'onClick'");
    target.mValueTv = Utils.castView(view, R.id.value_tv, "field 'mValueTv'", TextView.class);
    valueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view v is ignored, because the fragment's onClick takes no argument.
        target.onClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mAmountEdit = Utils.findRequiredViewAsType(source, R.id.amount_edit, "field 'mAmountEdit'", EditText.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
    target.mEditValueTv = Utils.findRequiredViewAsType(source, R.id.edit_value_tv, "field 'mEditValueTv'", TextView.class);
    target.mValueLayout = Utils.findRequiredViewAsType(source, R.id.value_layout, "field 'mValueLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepaySelListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mValueTv = null;
    target.mRecyclerView = null;
    target.mAmountEdit = null;
    target.mEditLayout = null;
    target.mEditValueTv = null;
    target.mValueLayout = null;

    // This runs after the fields are cleared, so it must use valueView rather than
    // target.mValueTv.
    valueView.setOnClickListener(null);
    valueView = null;
  }
}
