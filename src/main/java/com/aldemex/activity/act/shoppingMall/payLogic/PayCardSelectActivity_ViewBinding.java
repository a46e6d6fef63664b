/*
 * Fills PayCardSelectActivity's two view fields by looking up their ids in the source view.
 * ButterKnife's findRequiredViewAsType throws with the quoted field name if a view is missing or
 * of the wrong type. unbind nulls both fields and drops the target.
 */
package com.aldemex.activity.act.shoppingMall.payLogic;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class PayCardSelectActivity_ViewBinding implements Unbinder {
  private PayCardSelectActivity target;

  @UiThread
  public PayCardSelectActivity_ViewBinding(PayCardSelectActivity target, View source) {
    this.target = target;

    target.mUnitCardsList = Utils.findRequiredViewAsType(source, R.id.my_cards_lv, "field 'mUnitCardsList'", RecyclerView.class);
    target.mActivityPayCardSelect = Utils.findRequiredViewAsType(source, R.id.activity_pay_card_select, "field 'mActivityPayCardSelect'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCardSelectActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUnitCardsList = null;
    target.mActivityPayCardSelect = null;
  }
}
