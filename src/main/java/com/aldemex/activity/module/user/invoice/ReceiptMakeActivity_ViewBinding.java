/*
 * Connects the receipt entry form to its activity. It binds the amount and type labels, the title
 * row and title input, the type radio group with its two buttons, an icon, the email input and a
 * bottom tip label. All ten lookups happen in the constructor on the UI thread. Unbind nulls every
 * one of them once, and calling it again throws.
 */
package com.aldemex.activity.module.user.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ReceiptMakeActivity_ViewBinding implements Unbinder {
  private ReceiptMakeActivity activity;

  @UiThread
  public ReceiptMakeActivity_ViewBinding(ReceiptMakeActivity activity, View source) {
    this.activity = activity;
    // Any of these lookups throws if its id is absent or the view has a different class. Fields
    // assigned before the failing lookup keep their values.
    activity.amountText = Utils.findRequiredViewAsType(source, R.id.receipt_amount_tv, "field 'mReceiptAmountTv'", TextView.class);
    activity.titleLayout = Utils.findRequiredViewAsType(source, R.id.receipt_title_ll, "field 'mReceiptTitleLl'", LinearLayout.class);
    activity.typeText = Utils.findRequiredViewAsType(source, R.id.receipt_type_tv, "field 'mReceiptTypeTv'", TextView.class);
    activity.titleEdit = Utils.findRequiredViewAsType(source, R.id.receipt_title_et, "field 'mReceiptTitleEt'", EditText.class);
    // The group is bound as a RadioGroup, while private_rg and company_rg are each bound as a
    // RadioButton.
    activity.typeGroup = Utils.findRequiredViewAsType(source, R.id.type_rg, "field 'mTypeRg'", RadioGroup.class);
    activity.privateRadio = Utils.findRequiredViewAsType(source, R.id.private_rg, "field 'mPrivateRg'", RadioButton.class);
    activity.companyRadio = Utils.findRequiredViewAsType(source, R.id.company_rg, "field 'mCompanyRg'", RadioButton.class);
    activity.moreIcon = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'mMoreIv'", ImageView.class);
    activity.emailEdit = Utils.findRequiredViewAsType(source, R.id.receipt_email_et, "field 'mReceiptEmailEt'", EditText.class);
    activity.bottomTipsText = Utils.findRequiredViewAsType(source, R.id.bottom_tips_tv, "field 'mBottomTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptMakeActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.amountText = null;
    activity.titleLayout = null;
    activity.typeText = null;
    activity.titleEdit = null;
    activity.typeGroup = null;
    activity.privateRadio = null;
    activity.companyRadio = null;
    activity.moreIcon = null;
    activity.emailEdit = null;
    activity.bottomTipsText = null;
  }
}
