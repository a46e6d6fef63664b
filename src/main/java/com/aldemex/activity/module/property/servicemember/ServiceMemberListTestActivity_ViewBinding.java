/*
 * Assigns the activity's four @BindView fields from views found by id in source, and clears them
 * on unbind.
 */
package com.aldemex.activity.module.property.servicemember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ServiceMemberListTestActivity_ViewBinding implements Unbinder {
  private ServiceMemberListTestActivity target;

  @UiThread
  public ServiceMemberListTestActivity_ViewBinding(ServiceMemberListTestActivity target,
      View source) {
    this.target = target;

    // Each lookup requires a view with that id and type. ButterKnife's
    // Utils.findRequiredViewAsType throws otherwise, naming the field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTitleTvBig = Utils.findRequiredViewAsType(source, R.id.title_tv_big, "field 'mTitleTvBig'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceMemberListTestActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mTitleTvBig = null;
    target.mTitleTv = null;
  }
}
