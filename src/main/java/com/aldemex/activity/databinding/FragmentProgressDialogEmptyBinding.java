/*
 * Wraps the fragment_progress_dialog_empty layout, whose only exposed view is its LinearLayout
 * root. The inflate overloads create the tree and hand it to bind, which performs no child
 * lookups.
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

public final class FragmentProgressDialogEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  public FragmentProgressDialogEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressDialogEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressDialogEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_progress_dialog_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressDialogEmptyBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: a null root fails here with a fixed message instead of at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layout and rootView are the same object. The cast throws ClassCastException if the top
    // element is not a LinearLayout.
    LinearLayout layout = (LinearLayout) rootView;

    return new FragmentProgressDialogEmptyBinding((LinearLayout) rootView, layout);
  }
}
