/*
 * Binds the community_home_item_post_topic_item layout, a single TextView that serves as both
 * rootView and textView. bind only checks for null and casts, and there are no child lookups.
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

public final class CommunityHomeItemPostTopicItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public CommunityHomeItemPostTopicItemBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHomeItemPostTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHomeItemPostTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because attaching happens through addView
    // after inflation.
    View root = inflater.inflate(R.layout.community_home_item_post_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHomeItemPostTopicItemBinding bind(@NonNull View rootView) {
    // Needed because a null root would otherwise pass the cast below unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class fails here with ClassCastException. The same object then fills both
    // fields.
    TextView textView = (TextView) rootView;

    return new CommunityHomeItemPostTopicItemBinding((TextView) rootView, textView);
  }
}
