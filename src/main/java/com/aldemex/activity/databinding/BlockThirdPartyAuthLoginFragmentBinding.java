/*
 * Wraps the block_third_party_auth_login_fragment layout, whose root LinearLayout is the only view
 * it exposes, stored twice under two names. No child is looked up by id, so the only check bind
 * makes is for a null root.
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

public final class BlockThirdPartyAuthLoginFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same view as rootView, because the root is reused as the container.
   */
  @NonNull
  public final LinearLayout containerLayout;

  public BlockThirdPartyAuthLoginFragmentBinding(@NonNull LinearLayout rootView,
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
  public static BlockThirdPartyAuthLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockThirdPartyAuthLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own view. Attaching only
    // when asked needs a non-null parent.
    View root = inflater.inflate(R.layout.block_third_party_auth_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockThirdPartyAuthLoginFragmentBinding bind(@NonNull View rootView) {
    // The annotation does not stop a Java caller from passing null. Without this check a null root
    // would pass the cast below and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting a root of any other type throws ClassCastException.
    LinearLayout containerLayout = (LinearLayout) rootView;

    return new BlockThirdPartyAuthLoginFragmentBinding((LinearLayout) rootView, containerLayout);
  }
}
