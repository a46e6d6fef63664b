/*
 * Connects SecondaryPublishActivity's seven form fields, which are the title, counter, content,
 * photo layout, price, checkbox and category text, to views found by id in the source view, and
 * releases them in unbind. After unbind these fields are null and must not be read.
 */
package com.aldemex.activity.module.secondary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.widget.commonview.AddPicLayout;

public class SecondaryPublishActivity_ViewBinding implements Unbinder {
  private SecondaryPublishActivity target;

  @UiThread
  public SecondaryPublishActivity_ViewBinding(SecondaryPublishActivity target, View source) {
    this.target = target;

    // Each lookup uses findRequiredViewAsType, so a layout that lacks one of these ids or uses
    // another widget type fails at bind time rather than at first use.
    target.mTitleEdit = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'mTitleEdit'", EditText.class);
    target.mTitleCountTv = Utils.findRequiredViewAsType(source, R.id.title_count_tv, "field 'mTitleCountTv'", TextView.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'mContentEdit'", EditText.class);
    target.mAddPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'mAddPicLayout'", AddPicLayout.class);
    target.mPriceEdit = Utils.findRequiredViewAsType(source, R.id.price_edit, "field 'mPriceEdit'", EditText.class);
    target.mNewCb = Utils.findRequiredViewAsType(source, R.id.new_cb, "field 'mNewCb'", CheckBox.class);
    target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondaryPublishActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of touching an
    // activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleEdit = null;
    target.mTitleCountTv = null;
    target.mContentEdit = null;
    target.mAddPicLayout = null;
    target.mPriceEdit = null;
    target.mNewCb = null;
    target.mCategoryTv = null;
  }
}
