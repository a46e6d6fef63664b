/*
 * Binds a layout whose top view is a ScrollListView, exposing that same view as both rootView and
 * listView. inflate builds it from the layout resource, and bind checks the root for null and
 * casts it, with no child lookups.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ScrollListView;

public final class ModuleCommunityTopicListBinding implements ViewBinding {
  @NonNull
  public final ScrollListView rootView;

  @NonNull
  public final ScrollListView listView;

  public ModuleCommunityTopicListBinding(@NonNull ScrollListView rootView,
      @NonNull ScrollListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ScrollListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommunityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommunityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root suitable layout params but leaves it
    // detached; addView runs only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.module_community_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommunityTopicListBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since @NonNull is only a compile-time hint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException; listView and rootView end
    // up as the same object.
    ScrollListView listView = (ScrollListView) rootView;

    return new ModuleCommunityTopicListBinding((ScrollListView) rootView, listView);
  }
}
