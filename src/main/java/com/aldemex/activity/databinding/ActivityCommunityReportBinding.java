/*
 * Wraps the report screen's ScrollView root and exposes its text input and list as typed fields.
 * inflate builds the view tree and hands it to bind. bind throws when a required child is absent,
 * so any instance it returns has both views set. container and rootView are the same ScrollView.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ScrollListView;

public final class ActivityCommunityReportBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Aliases rootView, since bind passes the same cast root for both.
   */
  @NonNull
  public final ScrollView container;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ScrollListView listView;

  public ActivityCommunityReportBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView container, @NonNull EditText contentEdit,
      @NonNull ScrollListView listView) {
    this.rootView = rootView;
    this.container = container;
    this.contentEdit = contentEdit;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // adding it twice. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_community_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    ScrollView container = (ScrollView) rootView;

    int id;
    missingId: {
      // content_edit is checked before list_view, so when both are missing the message names
      // content_edit.
      id = R.id.content_edit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.list_view;
      ScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new ActivityCommunityReportBinding((ScrollView) rootView, container, contentEdit,
          listView);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
