/*
 * Wraps the block_weixin_regist_fragment layout and exposes its root LinearLayout twice, as
 * rootView and containerLayout. bind looks up no child, so the only failures are a null root or a
 * root of another type.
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

public final class BlockWeixinRegistFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same view as rootView, because bind takes both from the one root.
   */
  @NonNull
  public final LinearLayout containerLayout;

  public BlockWeixinRegistFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockWeixinRegistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockWeixinRegistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens after inflation, and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.block_weixin_regist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockWeixinRegistFragmentBinding bind(@NonNull View rootView) {
    // This guard stops a null root, which would otherwise pass the casts below and leave both
    // fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The unchecked cast throws ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout containerLayout = (LinearLayout) rootView;

    return new BlockWeixinRegistFragmentBinding((LinearLayout) rootView, containerLayout);
  }
}
