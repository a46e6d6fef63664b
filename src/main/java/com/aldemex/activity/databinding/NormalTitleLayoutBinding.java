/*
 * Binds the normal_title_layout layout, a RelativeLayout root with an ImageView and a title
 * TextView. inflate creates the tree and delegates to bind. bind looks up leftImageView, then
 * tv_title, and throws a NullPointerException naming the first missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class NormalTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final TextView tvTitle;

  public NormalTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftImageView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.leftImageView = leftImageView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the title root rather than the parent, which is
    // what bind expects. The root is attached afterwards only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.normal_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalTitleLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // A miss here breaks out with id still set to R.id.leftImageView, so tv_title is never
      // checked.
      id = R.id.leftImageView;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after both views are found. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new NormalTitleLayoutBinding((RelativeLayout) rootView, leftImageView, tvTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
