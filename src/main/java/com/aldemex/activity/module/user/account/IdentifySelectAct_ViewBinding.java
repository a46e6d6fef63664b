/*
 * Binds a message label and three tappable rows of the identity selection layout to
 * IdentifySelectAct. Taps on any of the rows go to the single onViewClicked, and the tapped view
 * it receives is the only way to tell the rows apart. The binding also keeps each row's view
 * itself, so unbind can remove the listeners after nulling the activity's four fields.
 */
package com.aldemex.activity.module.user.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class IdentifySelectAct_ViewBinding implements Unbinder {
  private IdentifySelectAct target;

  /**
   * These three fields hold the same views as the activity's row fields, typed as View. The
   * binding keeps them only to remove the listeners.
   */
  private View livingRelativeLayoutView;

  private View followRelativeLayoutView;

  private View visitorRelativeLayoutView;

  @UiThread
  public IdentifySelectAct_ViewBinding(final IdentifySelectAct target, View source) {
    this.target = target;

    View view;
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.msgTextView, "field 'msgTextView'", TextView.class);
    // The description names both the field and the handler, so an absent id reports both uses in
    // the exception. castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.livingRelativeLayout, "field 'livingRelativeLayout' and method 'onViewClicked'");
    target.livingRelativeLayout = Utils.castView(view, R.id.livingRelativeLayout, "field 'livingRelativeLayout'", RelativeLayout.class);
    livingRelativeLayoutView = view;
    // Each row gets its own listener instance, but all three forward to the same handler, so
    // onViewClicked has to branch on the view, for example on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.followRelativeLayout, "field 'followRelativeLayout' and method 'onViewClicked'");
    target.followRelativeLayout = Utils.castView(view, R.id.followRelativeLayout, "field 'followRelativeLayout'", RelativeLayout.class);
    followRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitorRelativeLayout, "field 'visitorRelativeLayout' and method 'onViewClicked'");
    target.visitorRelativeLayout = Utils.castView(view, R.id.visitorRelativeLayout, "field 'visitorRelativeLayout'", RelativeLayout.class);
    visitorRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifySelectAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTextView = null;
    target.livingRelativeLayout = null;
    target.followRelativeLayout = null;
    target.visitorRelativeLayout = null;

    // Listeners are removed after the activity's fields are cleared. The views are reached through
    // this binding's own references, which stay set until this point.
    livingRelativeLayoutView.setOnClickListener(null);
    livingRelativeLayoutView = null;
    followRelativeLayoutView.setOnClickListener(null);
    followRelativeLayoutView = null;
    visitorRelativeLayoutView.setOnClickListener(null);
    visitorRelativeLayoutView = null;
  }
}
