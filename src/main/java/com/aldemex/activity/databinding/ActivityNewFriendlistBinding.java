/*
 * Binds the new friend-list layout, a FrameLayout root that holds a required TextView and a
 * required ListView. inflate builds the tree and calls bind, which finds both views by id and
 * creates the binding, or throws if one is missing.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityNewFriendlistBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView isDataText;

  @NonNull
  public final ListView shipListView;

  public ActivityNewFriendlistBinding(@NonNull FrameLayout rootView, @NonNull TextView isDataText,
      @NonNull ListView shipListView) {
    this.rootView = rootView;
    this.isDataText = isDataText;
    this.shipListView = shipListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFriendlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFriendlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_friendlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFriendlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The TextView is looked up first. If both views are missing, only isData appears in the
    // exception, because the block exits at the first failure.
    missingId: {
      id = R.id.isData;
      TextView isDataText = ViewBindings.findChildViewById(rootView, id);
      if (isDataText == null) {
        break missingId;
      }

      // The field name shipListView differs from the all-lowercase id shiplistview, so the layout
      // must keep this exact id spelling.
      id = R.id.shiplistview;
      ListView shipListView = ViewBindings.findChildViewById(rootView, id);
      if (shipListView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a FrameLayout; another root type
      // throws ClassCastException here.
      return new ActivityNewFriendlistBinding((FrameLayout) rootView, isDataText, shipListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
