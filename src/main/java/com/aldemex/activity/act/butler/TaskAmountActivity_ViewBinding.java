/*
 * Connects TaskAmountActivity's views and click handlers to a root view, and undoes those
 * connections in unbind. The constructor looks up the info text, amount field and pay button, and
 * fails if an id is missing or has the wrong type. It then attaches debounced click listeners that
 * call onPayBtnClick and onCommentButtonClick. It keeps the two clicked views so that unbind can
 * detach their listeners later.
 */
package com.aldemex.activity.act.butler;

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

  private View payBtnView;
  private View commentButtonView;

  public TaskAmountActivity_ViewBinding(final TaskAmountActivity target, View source) {
    this.target = target;

    View view;
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
    target.mCountEdit = Utils.findRequiredViewAsType(source, R.id.count_edit, "field 'mCountEdit'", EditText.class);
    // The pay button is both an activity field and a click target, while commentButton is only a
    // click target and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'mPayBtn' and method 'onPayBtnClick'");
    target.mPayBtn = Utils.castView(view, R.id.pay_btn, "field 'mPayBtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.commentButton, "method 'onCommentButtonClick'");
    commentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    TaskAmountActivity target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoTv = null;
    target.mCountEdit = null;
    target.mPayBtn = null;

    // Removing the listeners drops the references they hold to the activity.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    commentButtonView.setOnClickListener(null);
    commentButtonView = null;
  }
}
