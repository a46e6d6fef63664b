/*
 * Binds the fragment_search_empty layout, whose root is a CoordinatorLayout holding an empty-state
 * image and text, a flow title and a RecyclerView feed. inflate inflates the layout, attaches it
 * only on request and passes the root to bind. bind resolves the four children by id in the order
 * image_empty, recycler_feed, text_empty, text_flow_title. It throws a NullPointerException naming
 * the first one missing, so it only returns a binding when all four are present.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class FragmentSearchEmptyBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final RecyclerView recyclerFeed;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textFlowTitle;

  public FragmentSearchEmptyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageEmpty, @NonNull RecyclerView recyclerFeed,
      @NonNull TextView textEmpty, @NonNull TextView textFlowTitle) {
    this.rootView = rootView;
    this.imageEmpty = imageEmpty;
    this.recyclerFeed = recyclerFeed;
    this.textEmpty = textEmpty;
    this.textFlowTitle = textFlowTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the root receive layout params that fit it, while attachToRoot stays false.
    // A true attachToParent then calls addView on the parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_empty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_feed;
      // The feed is found by id like the others. Its adapter and layout manager are not set here
      // and are left to whoever uses the binding.
      RecyclerView recyclerFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFeed == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.text_flow_title;
      TextView textFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFlowTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a CoordinatorLayout, otherwise it throws
      // ClassCastException.
      return new FragmentSearchEmptyBinding((CoordinatorLayout) rootView, imageEmpty, recyclerFeed,
          textEmpty, textFlowTitle);
    }
    // If image_empty is absent, for example, the first check breaks out, id is still
    // R.id.image_empty, and the message ends in id/image_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
