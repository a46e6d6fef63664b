/*
 * Connects FHaveAccountActivity's avatar image, nickname text, phone text and WeChat-bind button
 * to views in its layout, and clears them on unbind.
 */
package com.aldemex.activity.act.account.wxlogin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.commonview.CircleImageView;

public class FHaveAccountActivity_ViewBinding implements Unbinder {
  private FHaveAccountActivity target;

  /**
   * All four views are required; a missing id or a view of another type throws, and the quoted
   * field name appears in the message.
   */
  public FHaveAccountActivity_ViewBinding(FHaveAccountActivity target, View source) {
    this.target = target;

    target.civIcon = Utils.findRequiredViewAsType(source, R.id.civIcon, "field 'civIcon'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    target.btnBindWeixin = Utils.findRequiredViewAsType(source, R.id.btnBindWeixin, "field 'btnBindWeixin'", Button.class);
  }

  /**
   * A second call throws because target is already null; all four fields are reset, so the
   * activity holds no views afterwards.
   */
  @Override
  public void unbind() {
    FHaveAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civIcon = null;
    target.tvNickName = null;
    target.tvPhoneNum = null;
    target.btnBindWeixin = null;
  }
}
