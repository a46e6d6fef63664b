/*
 * Attaches the llExpressContent container from the given source view to the activity and clears it
 * again on unbind.
 */
package com.aldemex.activity.act.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ExpressListActivity_ViewBinding implements Unbinder {
  private ExpressListActivity target;

  @UiThread
  public ExpressListActivity_ViewBinding(ExpressListActivity target, View source) {
    this.target = target;

    target.llExpressContent = Utils.findRequiredViewAsType(source, R.id.llExpressContent, "field 'llExpressContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressListActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null on the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llExpressContent = null;
  }
}
