/*
 * Connects a MessageTypeFragment to its inflated view. The constructor looks up four views by id
 * in source, stores them in the fragment's fields and routes taps on the mark text to
 * onMarkTvClick. unbind reverses all of it, so construction must come first and unbind can succeed
 * only once.
 */
package com.aldemex.activity.module.message;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.aldemex.activity.R;

public class MessageTypeFragment_ViewBinding implements Unbinder {
  private MessageTypeFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the fragment's mMarkTv
   * field has been nulled.
   */
  private View markView;

  public MessageTypeFragment_ViewBinding(final MessageTypeFragment target, View source) {
    this.target = target;

    View view;
    target.mChildContentLayout = Utils.findRequiredViewAsType(source, R.id.child_content_layout, "field 'mChildContentLayout'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mark_tv, "field 'mMarkTv' and method 'onMarkTvClick'");
    target.mMarkTv = Utils.castView(view, R.id.mark_tv, "field 'mMarkTv'", TextView.class);
    markView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not run
    // onMarkTvClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMarkTvClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessageTypeFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChildContentLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mMarkTv = null;

    markView.setOnClickListener(null);
    markView = null;
  }
}
