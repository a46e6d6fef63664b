/*
 * Binds EvaluateMemberActivity's three view fields to their ids in the given view tree and clears
 * them again on unbind. The constructor fills mHeadImg, mInfoTv and mContentEdit, and each view
 * must exist with the named type. unbind works only once: it nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.aldemex.activity.module.property;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.widget.view.CircleImageView;

public class EvaluateMemberActivity_ViewBinding implements Unbinder {
  private EvaluateMemberActivity target;

  public EvaluateMemberActivity_ViewBinding( EvaluateMemberActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when a required view is missing or has
    // another type.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'mContentEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    EvaluateMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.mInfoTv = null;
    target.mContentEdit = null;
  }
}
