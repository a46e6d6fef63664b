/*
 * Binds a layout with a LinearLayout root that holds a ProgressBar. inflate builds the views and
 * calls bind, which finds the ProgressBar by id and either returns a holder with final fields or
 * throws a NullPointerException that names the id.
 */
package com.aldemex.libvanke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class LayoutVaryLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Points to the same LinearLayout as rootView; the layout root is exposed under this extra name.
   */
  @NonNull
  public final LinearLayout root;

  public LayoutVaryLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVaryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVaryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so the conditional addView below is the only
    // place where it is attached.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVaryLoadingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.h;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself serves as this view, so it needs no lookup and can never be reported
      // missing.
      LinearLayout root = (LinearLayout) rootView;

      return new LayoutVaryLoadingBinding((LinearLayout) rootView, progressBar, root);
    }
    // The ProgressBar is the only lookup that can fail, so id here is always R.id.h.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
