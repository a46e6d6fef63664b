/*
 * Binds the title_bar_layout resource, whose root is a TitleLayout custom view with no bound
 * children. inflate builds it and calls bind, which null-checks the root and casts it. The
 * titleLayout field is that same root, so rootView and titleLayout are one object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.TitleLayout;

public final class TitleBarLayoutBinding implements ViewBinding {
  @NonNull
  public final TitleLayout rootView;

  @NonNull
  public final TitleLayout titleLayout;

  public TitleBarLayoutBinding(@NonNull TitleLayout rootView, @NonNull TitleLayout titleLayout) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public TitleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done because the root is the titled view itself; a root of any other
    // class fails here with ClassCastException.
    TitleLayout titleLayout = (TitleLayout) rootView;

    return new TitleBarLayoutBinding((TitleLayout) rootView, titleLayout);
  }
}
