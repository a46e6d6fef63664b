/*
 * Connects ExpressDetailActivity's eleven view fields to the views with matching ids under source,
 * and clears them again on unbind. The constructor must run after the layout is set, so that every
 * id resolves. findRequiredViewAsType throws when a view is missing or has another type, and names
 * the field from its description string. unbind may be called only once per binding.
 */
package com.aldemex.activity.act.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ExpressDetailActivity_ViewBinding implements Unbinder {
  private ExpressDetailActivity target;

  @UiThread
  public ExpressDetailActivity_ViewBinding(ExpressDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is absent, instead of leaving a null field for later
    // code to hit.
    target.llWhole = Utils.findRequiredViewAsType(source, R.id.llWhole, "field 'llWhole'", LinearLayout.class);
    target.tvPickCode = Utils.findRequiredViewAsType(source, R.id.tvPickCode, "field 'tvPickCode'", TextView.class);
    target.tvPickUpStatus = Utils.findRequiredViewAsType(source, R.id.tvPickUpStatus, "field 'tvPickUpStatus'", TextView.class);
    target.tvShipperCompany = Utils.findRequiredViewAsType(source, R.id.tvShipperCompany, "field 'tvShipperCompany'", TextView.class);
    target.tvLogisticCode = Utils.findRequiredViewAsType(source, R.id.tvLogisticCode, "field 'tvLogisticCode'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.rlPickUpTime = Utils.findRequiredViewAsType(source, R.id.rlPickUpTime, "field 'rlPickUpTime'", RelativeLayout.class);
    target.tvPickUpTime = Utils.findRequiredViewAsType(source, R.id.tvPickUpTime, "field 'tvPickUpTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPickUpPosition = Utils.findRequiredViewAsType(source, R.id.tvPickUpPosition, "field 'tvPickUpPosition'", TextView.class);
    target.tvTimeline = Utils.findRequiredViewAsType(source, R.id.tvTimeline, "field 'tvTimeline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so that a repeated call is caught by the check
    // above.
    this.target = null;

    target.llWhole = null;
    target.tvPickCode = null;
    target.tvPickUpStatus = null;
    target.tvShipperCompany = null;
    target.tvLogisticCode = null;
    target.tvCreateTime = null;
    target.rlPickUpTime = null;
    target.tvPickUpTime = null;
    target.tvAddress = null;
    target.tvPickUpPosition = null;
    target.tvTimeline = null;
  }
}
