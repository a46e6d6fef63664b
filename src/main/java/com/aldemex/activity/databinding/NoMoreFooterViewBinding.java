/*
 * Wraps a view with no bound children, so it offers only bind. bind rejects null and stores the
 * view as the root, with no type cast and no child lookup.
 */
package com.aldemex.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NoMoreFooterViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public NoMoreFooterViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoMoreFooterViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NoMoreFooterViewBinding(rootView);
  }
}
