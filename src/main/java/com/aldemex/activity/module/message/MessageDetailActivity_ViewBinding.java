/*
 * ButterKnife binding for MessageDetailActivity. The constructor assigns mContentLayout and
 * buttonTextView from source by id. unbind nulls both fields and can run only once.
 */
package com.aldemex.activity.module.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested type.
    // The quoted field name appears in that message.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.buttonTextView = Utils.findRequiredViewAsType(source, R.id.buttonTextView, "field 'buttonTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at the null check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.buttonTextView = null;
  }
}
