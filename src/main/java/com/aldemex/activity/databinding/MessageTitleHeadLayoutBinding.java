/*
 * Binds the message_title_head_layout layout, whose top view is itself a SegmentTabLayout. bind
 * performs no child lookup: it checks the root for null and casts it, so rootView and tabLayout
 * refer to the same object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.aldemex.activity.R;

public final class MessageTitleHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final SegmentTabLayout rootView;

  @NonNull
  public final SegmentTabLayout tabLayout;

  public MessageTitleHeadLayoutBinding(@NonNull SegmentTabLayout rootView,
      @NonNull SegmentTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public SegmentTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTitleHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTitleHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.message_title_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTitleHeadLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the tab layout. A root of any other type throws ClassCastException here,
    // rather than the missing-view NullPointerException thrown by the bindings that look up
    // children.
    SegmentTabLayout tabLayout = (SegmentTabLayout) rootView;

    return new MessageTitleHeadLayoutBinding((SegmentTabLayout) rootView, tabLayout);
  }
}
