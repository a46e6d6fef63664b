/*
 * Connects PrepaySelEditFragment to its views by looking up the edit layout, tip text, amount
 * input and value text once in the constructor and nulling them together in unbind. None of these
 * views gets a listener, so unbind has nothing to detach and only clears fields; a second call
 * throws.
 */
package com.aldemex.activity.module.property.bills;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class PrepaySelEditFragment_ViewBinding implements Unbinder {
  private PrepaySelEditFragment target;

  @UiThread
  public PrepaySelEditFragment_ViewBinding(PrepaySelEditFragment target, View source) {
    this.target = target;

    // Every id must resolve to its declared type, in order RelativeLayout, TextView, EditText and
    // TextView, or construction stops with an exception.
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTv'", TextView.class);
    target.mAmountEdit = Utils.findRequiredViewAsType(source, R.id.amount_edit, "field 'mAmountEdit'", EditText.class);
    target.mEditValueTv = Utils.findRequiredViewAsType(source, R.id.edit_value_tv, "field 'mEditValueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check on the stored target is what makes a repeated unbind fail instead of silently
    // passing.
    PrepaySelEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditLayout = null;
    target.mTipTv = null;
    target.mAmountEdit = null;
    target.mEditValueTv = null;
  }
}
