/*
 * Binds the up_loading_layout layout, a FrameLayout holding a LoadingView and a text view, to
 * typed fields. The inflate overloads inflate the layout and pass its root to bind, which returns
 * an instance only when both children are present.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.libvanke.view.LoadingView;

public final class UpLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView moreTv;

  public UpLoadingLayoutBinding(@NonNull FrameLayout rootView, @NonNull LoadingView loadingView,
      @NonNull TextView moreTv) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.moreTv = moreTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without adding the view. The
    // explicit addView below does the attaching when asked, and parent must be non-null then.
    View root = inflater.inflate(R.layout.up_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id left at that lookup's ID, which is the
    // value reported after the block.
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root has another
      // class, even though both children were found.
      return new UpLoadingLayoutBinding((FrameLayout) rootView, loadingView, moreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException with the resource name, such as
    // "com.aldemex.activity:id/more_tv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
