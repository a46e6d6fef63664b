/*
 * Connects FwjTaskCreateActivity to its form layout. Seven views are looked up under the root and
 * stored in the activity's fields: the scroll container, the content layout, two info texts, and
 * the name, phone and content editors. Three more views are found only to receive debounced
 * clicks, which call the activity's part, engineer and explain handlers. Those three click views
 * are kept here rather than in the activity, so unbind clears the fields first and then uses these
 * references to remove the listeners. Calling unbind twice throws.
 */
package com.aldemex.activity.module.property.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LimitEditText;

public class FwjTaskCreateActivity_ViewBinding implements Unbinder {
  private FwjTaskCreateActivity target;

  /**
   * Held only so unbind can remove the listeners, since the activity has no field for these three
   * views.
   */
  private View partLayoutView;
  private View engineerLayoutView;
  private View explainTv;

  @UiThread
  public FwjTaskCreateActivity_ViewBinding(FwjTaskCreateActivity target, View view) {
    this.target = target;

    View view1;
    View view2;
    target.mScrollView = Utils.findRequiredViewAsType(view, R.id.nested_scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(view, R.id.child_content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mPartTv = Utils.findRequiredViewAsType(view, R.id.part_info_tv, "field 'mPartTv'", TextView.class);
    target.mEngineerTv = Utils.findRequiredViewAsType(view, R.id.engineer_info_tv, "field 'mEngineerTv'", TextView.class);
    target.mNameEdit = Utils.findRequiredViewAsType(view, R.id.name_edit, "field 'mNameEdit'", EditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(view, R.id.phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mContentEdit = Utils.findRequiredViewAsType(view, R.id.content_let, "field 'mContentEdit'", LimitEditText.class);
    // Uses findRequiredView rather than the typed variant, because only setOnClickListener, which
    // every View has, is needed.
    view1 = Utils.findRequiredView(view, R.id.part_layout, "method 'onPartClick'");
    partLayoutView = view1;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls onPartClick once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPartClick();
      }
    });
    view2 = Utils.findRequiredView(view, R.id.engineer_layout, "method 'onEngineerClick'");
    engineerLayoutView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEngineerClick();
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.explain_tv, "method 'onExplainClick'");
    explainTv = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExplainClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FwjTaskCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mContentLayout = null;
    target.mPartTv = null;
    target.mEngineerTv = null;
    target.mNameEdit = null;
    target.mPhoneEdit = null;
    target.mContentEdit = null;

    // These references are non-null here, because the constructor either set all three or threw.
    partLayoutView.setOnClickListener(null);
    partLayoutView = null;
    engineerLayoutView.setOnClickListener(null);
    engineerLayoutView = null;

    explainTv.setOnClickListener(null);
    explainTv = null;
  }
}
