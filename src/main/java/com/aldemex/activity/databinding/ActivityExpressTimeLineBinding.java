/*
 * Binds a layout whose root is itself a RecyclerView, so the one view is reachable through getRoot
 * and as timeLineRecyclerView. inflate inflates activity_express_time_line, attaches it by hand
 * when asked, then bind null-checks the root and casts it. No child views are looked up.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class ActivityExpressTimeLineBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Same object as rootView, since bind passes the one cast root for both constructor parameters.
   */
  @NonNull
  public final RecyclerView timeLineRecyclerView;

  public ActivityExpressTimeLineBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView timeLineRecyclerView) {
    this.rootView = rootView;
    this.timeLineRecyclerView = timeLineRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only shapes layout parameters and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_express_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressTimeLineBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a RecyclerView, so any other root type cannot
    // be bound.
    RecyclerView rootRecyclerView = (RecyclerView) rootView;

    return new ActivityExpressTimeLineBinding((RecyclerView) rootView, rootRecyclerView);
  }
}
