/*
 * Connects TaskAmountActivity to its layout. An info text, a count editor and a pay button are
 * stored in the activity. Debounced clicks on the pay button call onPayBtnClick, and clicks on a
 * separate comment button call onCommentButtonClick. Both clicked views are also kept here,
 * because unbind nulls the activity's fields and then needs these references to detach the
 * listeners.
 */
package com.aldemex.activity.module.property.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class TaskAmountActivity_ViewBinding implements Unbinder {
  private TaskAmountActivity target;

  /**
   * The comment button has no field in the activity, so this is its only reference.
   */
  private View payBtnView;
  private View commentButtonView;

  @UiThread
  public TaskAmountActivity_ViewBinding(TaskAmountActivity target, View view) {
    this.target = target;

    View view1;
    View view3;
    target.mInfoTv = Utils.findRequiredViewAsType(view, R.id.info_tv, "field 'mInfoTv'", TextView.class);
    target.mCountEdit = Utils.findRequiredViewAsType(view, R.id.count_edit, "field 'mCountEdit'", EditText.class);
    // One lookup serves both the mPayBtn field and the pay click handler, and castView then checks
    // that it is a Button.
    view1 = Utils.findRequiredView(view, R.id.pay_btn, "field 'mPayBtn' and method 'onPayBtnClick'");
    target.mPayBtn = Utils.castView(view1, R.id.pay_btn, "field 'mPayBtn'", Button.class);
    payBtnView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPayBtnClick();
      }
    });
    view3 = Utils.findRequiredView(view, R.id.commentButton, "method 'onCommentButtonClick'");
    commentButtonView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCommentButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAmountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoTv = null;
    target.mCountEdit = null;
    target.mPayBtn = null;

    payBtnView.setOnClickListener(null);
    payBtnView = null;
    commentButtonView.setOnClickListener(null);
    commentButtonView = null;
  }
}
