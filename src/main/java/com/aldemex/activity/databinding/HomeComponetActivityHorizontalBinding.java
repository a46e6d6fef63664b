/*
 * Gives typed access to the views of the home_componet_activity_horizontal layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds the recycler view and the
 * two text views, then hands them to the constructor, which stores them in final fields so callers
 * need no further lookups. If a view is missing, bind throws a NullPointerException that names its
 * id. getRoot returns the ConstraintLayout root, ready to be placed on a screen.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.RecyclerViewAtViewPager2;

public final class HomeComponetActivityHorizontalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  @NonNull
  public final TextView textMore;

  @NonNull
  public final TextView textTitle;

  public HomeComponetActivityHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewAtViewPager2 recyclerView, @NonNull TextView textMore,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textMore = textMore;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComponetActivityHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes from XML are not applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponetActivityHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies fitting layout params; attaching is
    // done by hand below, and asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_componet_activity_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponetActivityHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first view not
    // found, which the code after the block reports.
    missingId: {
      id = R.id.recycler_view;
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_more;
      TextView textMore = ViewBindings.findChildViewById(rootView, id);
      if (textMore == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new HomeComponetActivityHorizontalBinding((ConstraintLayout) rootView, recyclerView,
          textMore, textTitle);
    }
    // Example: if text_more is absent, id stays R.id.text_more and the message ends with a name of
    // the form package:id/text_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
