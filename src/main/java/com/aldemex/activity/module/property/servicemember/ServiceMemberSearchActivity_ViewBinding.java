/*
 * Wires ServiceMemberSearchActivity to its layout with ButterKnife. The constructor looks up the
 * search box, cancel text, clear icon, refresh layout and recycler view under the given root,
 * stores them in the activity's fields, and sends clicks on the cancel and clear views to the
 * activity's two handlers. unbind reverses this: it nulls the activity's fields and detaches both
 * click listeners, so the views no longer keep the activity reachable. The constructor must run
 * after the layout is in place, and unbind may run only once after it.
 */
package com.aldemex.activity.module.property.servicemember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.SmartRefreshLayout;

public class ServiceMemberSearchActivity_ViewBinding implements Unbinder {
  private ServiceMemberSearchActivity target;

  /**
   * Kept here so unbind can still reach the clickable views after it has nulled the activity's own
   * fields.
   */
  private View cancelTvView;
  private View clearImgView;

  @UiThread
  public ServiceMemberSearchActivity_ViewBinding(ServiceMemberSearchActivity target, View view) {
    this.target = target;

    View view1;
    View view2;
    target.mSearchEdit = Utils.findRequiredViewAsType(view, R.id.search_edit, "field 'mSearchEdit'",
        EditText.class);
    // The plain lookup comes first so one view can serve both the field and the click handler, and
    // castView then checks its type. The quoted text names both the field and the method in the
    // error if the id is absent.
    view1 = Utils.findRequiredView(view, R.id.cancel_tv, "field 'mCancelTv' and method 'onCancelTvClick'");
    target.mCancelTv = Utils.castView(view1, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    cancelTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelTvClick();
      }
    });

    view2 = Utils.findRequiredView(view, R.id.clear_img, "field 'mClearImg' and method 'onClearImgClick'");
    target.mClearImg = Utils.castView(view2, R.id.clear_img, "field 'mClearImg'", ImageView.class);
    clearImgView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearImgClick();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'",
        SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'",
        RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceMemberSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mCancelTv = null;
    target.mClearImg = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    clearImgView.setOnClickListener(null);
    clearImgView = null;
  }
}
