/*
 * Wraps the task_head_layout resource, whose binding exposes only its root LinearLayout and no
 * child views. inflate builds the layout, adds it to a parent when asked, and passes it to bind,
 * which null-checks the root and casts it.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class TaskHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public TaskHeadLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskHeadLayoutBinding bind(@NonNull View rootView) {
    // An explicit check turns a null root into a NullPointerException whose message is the
    // parameter name, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TaskHeadLayoutBinding((LinearLayout) rootView);
  }
}
