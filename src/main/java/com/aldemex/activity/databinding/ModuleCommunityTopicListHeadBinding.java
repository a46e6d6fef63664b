/*
 * Binds a layout that consists of a single TextView, so the binding holds only that view as its
 * root. inflate builds the layout and bind null-checks and casts it.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class ModuleCommunityTopicListHeadBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ModuleCommunityTopicListHeadBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommunityTopicListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommunityTopicListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params; the view is attached through addView only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.module_community_topic_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommunityTopicListHeadBinding bind(@NonNull View rootView) {
    // A null view fails here with a short message rather than at the cast; the cast itself throws
    // ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleCommunityTopicListHeadBinding((TextView) rootView);
  }
}
