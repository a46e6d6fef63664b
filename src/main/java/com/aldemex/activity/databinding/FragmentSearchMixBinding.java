/*
 * Gives typed access to the seven child views of the fragment_search_mix layout, so callers do not
 * repeat view lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each child by id in a fixed order and passes all of them to the constructor. bind can also
 * be called directly on a tree inflated elsewhere. An instance holds only these references, and
 * they never change after construction.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class FragmentSearchMixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout emptyLayout;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerFeed;

  @NonNull
  public final RecyclerView recyclerMix;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textFlowTitle;

  /**
   * Only stores the references and checks nothing, so nothing here makes sure the views come from
   * one tree.
   */
  public FragmentSearchMixBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout emptyLayout, @NonNull ImageView imageEmpty,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerFeed,
      @NonNull RecyclerView recyclerMix, @NonNull TextView textEmpty,
      @NonNull TextView textFlowTitle) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.imageEmpty = imageEmpty;
    this.layoutContent = layoutContent;
    this.recyclerFeed = recyclerFeed;
    this.recyclerMix = recyclerMix;
    this.textEmpty = textEmpty;
    this.textFlowTitle = textFlowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMixBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent, when given, only supplies layout params for
    // the root. Attaching is done below by hand so that bind still receives the inflated root, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_search_mix, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMixBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found;
    // lookups run in the listed order and the ones after a failure never run.
    missingId: {
      id = R.id.empty_layout;
      CoordinatorLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.image_empty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Example: if empty_layout, image_empty and layout_content are found but recycler_feed is
      // not, the block breaks here with id still equal to recycler_feed, recycler_mix is never
      // looked up, and the exception names recycler_feed.
      id = R.id.recycler_feed;
      RecyclerView recyclerFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFeed == null) {
        break missingId;
      }

      id = R.id.recycler_mix;
      RecyclerView recyclerMix = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMix == null) {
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

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new FragmentSearchMixBinding((ConstraintLayout) rootView, emptyLayout, imageEmpty,
          layoutContent, recyclerFeed, recyclerMix, textEmpty, textFlowTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable view id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
