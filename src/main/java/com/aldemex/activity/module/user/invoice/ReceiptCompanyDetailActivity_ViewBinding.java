/*
 * Looks up six text views in a screen's view tree and stores them on the activity's fields, then
 * sets those fields back to null on unbind. The constructor runs first, on the UI thread. After
 * that, unbind works once, and a second call throws IllegalStateException.
 */
package com.aldemex.activity.module.user.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ReceiptCompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. Null afterward marks the bindings as cleared.
   */
  private ReceiptCompanyDetailActivity activity;

  @UiThread
  public ReceiptCompanyDetailActivity_ViewBinding(ReceiptCompanyDetailActivity activity,
      View source) {
    this.activity = activity;
    // Each lookup throws if its id is absent from source or the view is not a TextView. A layout
    // missing any of these six views therefore fails here instead of at first use.
    activity.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    activity.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
    activity.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    activity.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    activity.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'mBankNameTv'", TextView.class);
    activity.mBankAccountTv = Utils.findRequiredViewAsType(source, R.id.bank_account_tv, "field 'mBankAccountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptCompanyDetailActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mNameTv = null;
    activity.mAccountTv = null;
    activity.mAddressTv = null;
    activity.mPhoneTv = null;
    activity.mBankNameTv = null;
    activity.mBankAccountTv = null;
  }
}
