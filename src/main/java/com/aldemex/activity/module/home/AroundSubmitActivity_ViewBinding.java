/*
 * Connects AroundSubmitActivity's title, input and unit fields to views found by id in the source
 * view. Clicks on the sex and house text views go to the activity's single onViewClick(View)
 * handler. unbind clears the fields and both listeners, and may run only once.
 */
package com.aldemex.activity.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class AroundSubmitActivity_ViewBinding implements Unbinder {
  private AroundSubmitActivity target;

  /**
   * sexView and houseView are held only so unbind can detach their click listeners.
   */
  private View sexView;
  private View houseView;

  @UiThread
  public AroundSubmitActivity_ViewBinding(final AroundSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.mBigTitleTv = Utils.findRequiredViewAsType(source, R.id.big_title_tv, "field 'mBigTitleTv'", TextView.class);
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'mNameEdit'", EditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhoneEdit'", EditText.class);
    // The description string is used in the exception message when the view is missing or has
    // another type.
    view = Utils.findRequiredView(source, R.id.sex_tv, "field 'mSexTv' and method 'onViewClick'");
    target.mSexTv = Utils.castView(view, R.id.sex_tv, "field 'mSexTv'", TextView.class);
    sexView = view;
    // Both listeners pass the clicked view through, so onViewClick has to tell the two apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_tv, "field 'mHouseTv' and method 'onViewClick'");
    target.mHouseTv = Utils.castView(view, R.id.house_tv, "field 'mHouseTv'", TextView.class);
    houseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mAmountEdit = Utils.findRequiredViewAsType(source, R.id.amount_edit, "field 'mAmountEdit'", EditText.class);
    target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'mUnitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AroundSubmitActivity target = this.target;
    // Throws on a second unbind, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBigTitleTv = null;
    target.mNameEdit = null;
    target.mPhoneEdit = null;
    target.mSexTv = null;
    target.mHouseTv = null;
    target.mAmountEdit = null;
    target.mUnitTv = null;

    // The debouncing listeners hold the activity, so leaving them attached would keep it reachable
    // from these views.
    sexView.setOnClickListener(null);
    sexView = null;
    houseView.setOnClickListener(null);
    houseView = null;
  }
}
