/*
 * Binds the activity's view pager, found by id under the source view, to its mViewPager field;
 * unbind clears that field and the held activity.
 */
package com.aldemex.activity.module.user.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class IntegrateRegisterActivity_ViewBinding implements Unbinder {
  private IntegrateRegisterActivity target;

  @UiThread
  public IntegrateRegisterActivity_ViewBinding(IntegrateRegisterActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegrateRegisterActivity target = this.target;
    // A second unbind call throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
