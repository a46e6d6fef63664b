/*
 * Looks up llExpressContent by id in the source view and assigns it to the activity as a
 * LinearLayout at construction. unbind sets that field to null and drops the target reference, so
 * a second unbind throws IllegalStateException.
 */
package com.aldemex.activity.act.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ExpressListNewActivity_ViewBinding implements Unbinder {
  private ExpressListNewActivity target;

  public ExpressListNewActivity_ViewBinding(ExpressListNewActivity target, View source) {
    this.target = target;

    target.llExpressContent = Utils.findRequiredViewAsType(source, R.id.llExpressContent, "field 'llExpressContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpressListNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llExpressContent = null;
  }
}
