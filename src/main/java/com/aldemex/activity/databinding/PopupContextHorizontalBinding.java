/*
 * Binds the popup_context_horizontal resource, a LinearLayout root with one required LinearLayout
 * child named ll. inflate builds the tree and passes it to bind, which returns the binding or
 * throws a NullPointerException naming ll when it is missing.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class PopupContextHorizontalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  public PopupContextHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContextHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContextHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_context_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContextHorizontalBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed; the id is passed directly and reused
    // for the error message.
    LinearLayout ll = ViewBindings.findChildViewById(rootView, R.id.ll);
    if (ll == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ll);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the inflated root is a LinearLayout; otherwise a ClassCastException is
    // thrown.
    return new PopupContextHorizontalBinding((LinearLayout) rootView, ll);
  }
}
