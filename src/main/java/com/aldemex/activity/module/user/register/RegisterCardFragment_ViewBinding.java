/*
 * Binds the fragment's title text, content layout and change text views from the given source view
 * to its fields; unbind clears them and drops the held fragment, and may be called only once.
 */
package com.aldemex.activity.module.user.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class RegisterCardFragment_ViewBinding implements Unbinder {
  private RegisterCardFragment target;

  @UiThread
  public RegisterCardFragment_ViewBinding(RegisterCardFragment target, View source) {
    this.target = target;

    // Each view must exist under source with the stated type, or the lookup raises an error naming
    // the field in quotes.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mChangeTv = Utils.findRequiredViewAsType(source, R.id.change_tv, "field 'mChangeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterCardFragment target = this.target;
    // Guards against a second unbind after target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mContentLayout = null;
    target.mChangeTv = null;
  }
}
