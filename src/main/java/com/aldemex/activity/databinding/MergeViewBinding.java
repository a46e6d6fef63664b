/*
 * Holds a root View and looks up no children. bind only rejects a null root, throwing a
 * NullPointerException with the message "rootView", and otherwise wraps the view as given, so
 * getRoot returns that same instance.
 */
package com.aldemex.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MergeViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public MergeViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MergeViewBinding(rootView);
  }
}
