/*
 * Binds the module_sunshine layout, whose root is a RecyclerView and which has no child lookups.
 * bind rejects a null root, casts it, and stores it in both fields, so rootView and rootViewAlias
 * are the same object.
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

public final class ModuleSunshineBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Same RecyclerView as rootView, exposed under a second name.
   */
  @NonNull
  public final RecyclerView rootViewAlias;

  public ModuleSunshineBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rootViewAlias) {
    this.rootView = rootView;
    this.rootViewAlias = rootViewAlias;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSunshineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSunshineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_sunshine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSunshineBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView before the cast, and casting null
    // does not throw. This check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView rootViewAlias = (RecyclerView) rootView;

    return new ModuleSunshineBinding((RecyclerView) rootView, rootViewAlias);
  }
}
