/*
 * Connects GuideInfoDialogFragment's annotated fields and click handler to its inflated layout.
 * The constructor looks up each view by id and routes clicks on the close image to onClick. unbind
 * reverses this and may run only once per binding.
 */
package com.aldemex.activity.act;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class GuideInfoDialogFragment_ViewBinding implements Unbinder {
  private GuideInfoDialogFragment target;

  private View closeView;

  @UiThread
  public GuideInfoDialogFragment_ViewBinding(final GuideInfoDialogFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is absent or the view has the wrong type, so
    // layout and fields must stay in step.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", ImageView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_img, "field 'mCloseImg' and method 'onClick'");
    target.mCloseImg = Utils.castView(view, R.id.close_img, "field 'mCloseImg'", ImageView.class);
    closeView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so onClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideInfoDialogFragment target = this.target;
    // A second unbind fails here instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.mContentTv = null;
    target.mCloseImg = null;

    // Detaches the listener so the view no longer holds a reference to the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
