/*
 * Binds the fragment_complex_mine layout, whose only bound view is its QMUIWindowInsetLayout root,
 * so the instance carries no child fields. The inflate overloads create the layout and pass the
 * root to bind, which casts it and wraps it.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.aldemex.activity.R;

public final class FragmentComplexMineBinding implements ViewBinding {
  @NonNull
  public final QMUIWindowInsetLayout rootView;

  public FragmentComplexMineBinding(@NonNull QMUIWindowInsetLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplexMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplexMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root; attaching is done manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_complex_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplexMineBinding bind(@NonNull View rootView) {
    // There are no child lookups here to fail on a null root, so this explicit check raises the
    // NullPointerException up front. The cast that follows requires the root to be a
    // QMUIWindowInsetLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentComplexMineBinding((QMUIWindowInsetLayout) rootView);
  }
}
