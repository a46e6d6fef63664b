/*
 * Binds NewOrderFragment's list and refresh layout to the views with those ids in the given source
 * view, failing if either is missing, and keeps the fragment so that unbind can null both fields.
 * A second unbind throws IllegalStateException.
 */
package com.aldemex.activity.act.shoppingMall;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.commonview.RefreshLayout;

public class NewOrderFragment_ViewBinding implements Unbinder {
  private NewOrderFragment fragment;

  public NewOrderFragment_ViewBinding(NewOrderFragment target, View source) {
    this.fragment = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewOrderFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mListView = null;
    target.mRefreshLayout = null;
  }
}
