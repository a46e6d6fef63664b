/*
 * Looks up IllegalParkReportActivity's name and phone menu items and its length-limited content
 * editor under the given root, stores them in the activity, and nulls them on unbind. No click
 * handlers are bound.
 */
package com.aldemex.activity.module.property.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;
import com.aldemex.activity.common.widget.view.LimitEditText;

public class IllegalParkReportActivity_ViewBinding implements Unbinder {
  private IllegalParkReportActivity target;

  @UiThread
  public IllegalParkReportActivity_ViewBinding(IllegalParkReportActivity target, View view) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message, so a layout change shows up when the screen is created.
    target.mNameItem = Utils.findRequiredViewAsType(view, R.id.name_item, "field 'mNameItem'", CommonMenuItem.class);
    target.mPhoneItem = Utils.findRequiredViewAsType(view, R.id.phone_item, "field 'mPhoneItem'", CommonMenuItem.class);
    target.mContentLet = Utils.findRequiredViewAsType(view, R.id.content_let, "field 'mContentLet'", LimitEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IllegalParkReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameItem = null;
    target.mPhoneItem = null;
    target.mContentLet = null;
  }
}
