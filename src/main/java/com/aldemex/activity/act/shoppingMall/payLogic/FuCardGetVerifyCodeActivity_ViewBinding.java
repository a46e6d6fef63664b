/*
 * Connects the six views of the SMS verification layout to FuCardGetVerifyCodeActivity's fields
 * and clears them again in unbind. Each lookup throws if its id is missing under source. No
 * listeners are attached here, because the activity wires its own in initListeners.
 */
package com.aldemex.activity.act.shoppingMall.payLogic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class FuCardGetVerifyCodeActivity_ViewBinding implements Unbinder {
  private FuCardGetVerifyCodeActivity target;

  public FuCardGetVerifyCodeActivity_ViewBinding(FuCardGetVerifyCodeActivity target,
      View source) {
    this.target = target;

    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", EditText.class);
    target.btnGetVeriCode = Utils.findRequiredViewAsType(source, R.id.btnGetVeriCode, "field 'btnGetVeriCode'", Button.class);
    target.btnPayRightNow = Utils.findRequiredViewAsType(source, R.id.btnPayRightNow, "field 'btnPayRightNow'", Button.class);
    target.activityFucardGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.activity_fucard_get_verify_code, "field 'activityFucardGetVerifyCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FuCardGetVerifyCodeActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.ivQuestion = null;
    target.etVerifyCode = null;
    target.btnGetVeriCode = null;
    target.btnPayRightNow = null;
    target.activityFucardGetVerifyCode = null;
  }
}
