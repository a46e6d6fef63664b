/*
 * Fills the activity's receipt status, amount, type, title and email text views, plus the PDF list
 * container, from a view tree, and sets all six back to null on unbind. The constructor runs on
 * the UI thread. Unbind may run once; a second call throws IllegalStateException.
 */
package com.aldemex.activity.module.user.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ReceiptInforActivity_ViewBinding implements Unbinder {
  private ReceiptInforActivity activity;

  @UiThread
  public ReceiptInforActivity_ViewBinding(ReceiptInforActivity activity, View source) {
    this.activity = activity;
    activity.mReceiptStatusTv = Utils.findRequiredViewAsType(source, R.id.receipt_status_tv, "field 'mReceiptStatusTv'", TextView.class);
    // The amount field is read from total_amount_tv, so the layout must contain that id rather
    // than one named after the field.
    activity.mReceiptAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'mReceiptAmountTv'", TextView.class);
    activity.mReceiptTypeTv = Utils.findRequiredViewAsType(source, R.id.receipt_type_tv, "field 'mReceiptTypeTv'", TextView.class);
    activity.mReceiptTitleTv = Utils.findRequiredViewAsType(source, R.id.receipt_title_tv, "field 'mReceiptTitleTv'", TextView.class);
    activity.mReceiptEmailTv = Utils.findRequiredViewAsType(source, R.id.receipt_email_tv, "field 'mReceiptEmailTv'", TextView.class);
    // The PDF list is looked up as a LinearLayout, so any other container type under pdf_list_ll
    // throws here.
    activity.mPDFListLL = Utils.findRequiredViewAsType(source, R.id.pdf_list_ll, "field 'mPDFListLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptInforActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mReceiptStatusTv = null;
    activity.mReceiptAmountTv = null;
    activity.mReceiptTypeTv = null;
    activity.mReceiptTitleTv = null;
    activity.mReceiptEmailTv = null;
    activity.mPDFListLL = null;
  }
}
