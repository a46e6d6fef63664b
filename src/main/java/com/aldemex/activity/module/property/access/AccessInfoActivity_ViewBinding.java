/*
 * Binds the five views of an AccessInfoActivity from its root view into the activity's fields and
 * clears them on unbind. No click handlers are attached, so unbind only drops references.
 */
package com.aldemex.activity.module.property.access;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class AccessInfoActivity_ViewBinding implements Unbinder {
  private AccessInfoActivity target;

  @UiThread
  public AccessInfoActivity_ViewBinding(AccessInfoActivity target, View source) {
    this.target = target;

    target.mMethodInfoTv = Utils.findRequiredViewAsType(source, R.id.method_info_tv, "field 'mMethodInfoTv'", TextView.class);
    target.mMethodLayout = Utils.findRequiredViewAsType(source, R.id.method_layout, "field 'mMethodLayout'", LinearLayout.class);
    // This view is taken as a plain View with no cast, so any widget type at divide_view is
    // accepted. The other lookups throw IllegalStateException if the found view is not the
    // requested class.
    target.mDivideView = Utils.findRequiredView(source, R.id.divide_view, "field 'mDivideView'");
    target.mAttentionInfoTv = Utils.findRequiredViewAsType(source, R.id.attention_info_tv, "field 'mAttentionInfoTv'", TextView.class);
    target.mAttentionExtraLayout = Utils.findRequiredViewAsType(source, R.id.attention_extra_layout, "field 'mAttentionExtraLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.mMethodInfoTv = null;
    target.mMethodLayout = null;
    target.mDivideView = null;
    target.mAttentionInfoTv = null;
    target.mAttentionExtraLayout = null;
  }
}
