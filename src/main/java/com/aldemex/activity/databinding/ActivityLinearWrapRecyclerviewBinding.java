/*
 * Builds and holds typed references for the activity_linear_wrap_recyclerview layout. Both inflate
 * overloads create the view tree from that layout and pass its root to bind, which finds the
 * single required RecyclerView and returns an immutable holder. The root must itself be a
 * LinearLayout, and it is stored twice: rootView and wrapLayout refer to the same object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityLinearWrapRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout wrapLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityLinearWrapRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wrapLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.wrapLayout = wrapLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinearWrapRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinearWrapRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets the parent supply layout params
    // only; with attachToParent true the parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_linear_wrap_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinearWrapRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout wrapLayout = (LinearLayout) rootView;

    int id;
    // A failed lookup records its id and breaks out of this labeled block to the throw; reaching
    // the return means every required view was found.
    missingId: {
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      return new ActivityLinearWrapRecyclerviewBinding((LinearLayout) rootView, wrapLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
