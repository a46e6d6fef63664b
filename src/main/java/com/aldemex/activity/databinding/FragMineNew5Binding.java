/*
 * Binds the newer "mine" screen layout, a QMUIWindowInsetLayout root with a list, a refresh
 * layout, a settings icon and a top bar. inflate creates the tree and then calls bind. bind looks
 * up the four children by id in order and stores them in final fields. A NullPointerException
 * names the first child it cannot find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;

public final class FragMineNew5Binding implements ViewBinding {
  @NonNull
  public final QMUIWindowInsetLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the ShakeSmartRefreshLayout widget; bind finds it under the id refresh_layout, which
   * is named differently from this field.
   */
  @NonNull
  public final ShakeSmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final RelativeLayout topRl;

  public FragMineNew5Binding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShakeSmartRefreshLayout refreshLayout,
      @NonNull ImageView settingIv, @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.settingIv = settingIv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMineNew5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMineNew5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, the code below adds the
    // view and parent must not be null.
    View root = inflater.inflate(R.layout.frag_mine_new5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMineNew5Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run as list, refresh layout, settings icon, then top bar, and that order decides
    // which missing id is reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      ShakeSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.settingIv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a QMUIWindowInsetLayout.
      return new FragMineNew5Binding((QMUIWindowInsetLayout) rootView, recyclerView, refreshLayout,
          settingIv, topRl);
    }
    // The failed lookup leaves its id here, and it is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
