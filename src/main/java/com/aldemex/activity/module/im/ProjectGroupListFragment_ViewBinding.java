/*
 * Finds the refresh layout and the recycler view in the given root view and assigns them to the
 * fragment's fields, then sets those fields back to null on unbind.
 */
package com.aldemex.activity.module.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.SmartRefreshLayout;

public class ProjectGroupListFragment_ViewBinding implements Unbinder {
	private ProjectGroupListFragment target;

	@UiThread
	public ProjectGroupListFragment_ViewBinding(ProjectGroupListFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or the view has another type, and
		// names the field in the message.
		target.mRefreshLayout = Utils.findRequiredViewAsType(
				source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(
				source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ProjectGroupListFragment target = this.target;
		// target is nulled on the first unbind, so a second call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRefreshLayout = null;
		target.mRecyclerView = null;
	}
}
