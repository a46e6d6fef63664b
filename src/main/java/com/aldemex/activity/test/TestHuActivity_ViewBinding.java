package com.aldemex.activity.test;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class TestHuActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private TestHuActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields have been cleared.
   */
  private View btnGOtoWebView;
  private View btnGetCouponView;
  private View btnGo2ActivityView;

  public TestHuActivity_ViewBinding(final TestHuActivity target, View source) {
    this.target = target;

    // The description string appears in the exception thrown when the id is missing or the view
    // has the wrong type.
    target.etInputURL = Utils.findRequiredViewAsType(source, R.id.etInputURL, "field 'etInputURL'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnGOtoWeb, "field 'btnGOtoWeb' and method 'onViewClicked'");
    target.btnGOtoWeb = Utils.castView(view, R.id.btnGOtoWeb, "field 'btnGOtoWeb'", Button.class);
    btnGOtoWebView = view;
    // The debouncing listener collapses rapid repeat clicks, so one burst of taps calls the
    // activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGetCoupon, "field 'btnGetCoupon' and method 'onGetCouponClicked'");
    target.btnGetCoupon = Utils.castView(view, R.id.btnGetCoupon, "field 'btnGetCoupon'", Button.class);
    btnGetCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetCouponClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGo2Activity, "field 'btnGo2Activity' and method 'go2Activity'");
    target.btnGo2Activity = Utils.castView(view, R.id.btnGo2Activity, "field 'btnGo2Activity'", Button.class);
    btnGo2ActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go2Activity();
      }
    });
  }

  @Override
  public void unbind() {
    TestHuActivity target = this.target;
    // Reading target into a local and nulling the field before anything else makes a second unbind
    // fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputURL = null;
    target.btnGOtoWeb = null;
    target.btnGetCoupon = null;
    target.btnGo2Activity = null;

    // Listeners are removed so the detached views no longer hold a reference back to the activity.
    btnGOtoWebView.setOnClickListener(null);
    btnGOtoWebView = null;
    btnGetCouponView.setOnClickListener(null);
    btnGetCouponView = null;
    btnGo2ActivityView.setOnClickListener(null);
    btnGo2ActivityView = null;
  }
}
