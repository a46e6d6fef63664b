/*
 * Binds an existing view tree to its complete_tv, normal_tv and progress_bar children. There are
 * no inflate methods, so callers must inflate the layout themselves and pass its root to bind. The
 * root is kept as a plain View, so no cast is made and a root of any type is accepted.
 */
package com.aldemex.activity.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class LayoutCustomLoadMoreBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final TextView normalTv;

  @NonNull
  public final ProgressBar progressBar;

  public LayoutCustomLoadMoreBinding(@NonNull View rootView, @NonNull TextView completeTv,
      @NonNull TextView normalTv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.completeTv = completeTv;
    this.normalTv = normalTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup with id still set to that child, and the
    // code after it throws a NullPointerException naming it. A complete tree returns from inside
    // the block.
    missingId: {
      id = R.id.complete_tv;
      TextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.normal_tv;
      TextView normalTv = ViewBindings.findChildViewById(rootView, id);
      if (normalTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutCustomLoadMoreBinding(rootView, completeTv, normalTv, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
