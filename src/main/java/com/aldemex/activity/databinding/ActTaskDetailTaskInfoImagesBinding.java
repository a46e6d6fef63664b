/*
 * Binds the act_task_detail_task_info_images layout, a LinearLayout holding four
 * QMUIRadiusImageView2 views. The task-info and timeline-item bindings also use it as a nested
 * binding: they find an included container and pass it to bind. bind requires all four image views
 * and a LinearLayout root, and inflate just creates the tree before calling bind.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ActTaskDetailTaskInfoImagesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imageView1;

  @NonNull
  public final QMUIRadiusImageView2 imageView2;

  @NonNull
  public final QMUIRadiusImageView2 imageView3;

  @NonNull
  public final QMUIRadiusImageView2 imageView4;

  public ActTaskDetailTaskInfoImagesBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 imageView1, @NonNull QMUIRadiusImageView2 imageView2,
      @NonNull QMUIRadiusImageView2 imageView3, @NonNull QMUIRadiusImageView2 imageView4) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTaskDetailTaskInfoImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskDetailTaskInfoImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the parent only supplies layout params. attachToParent then decides
    // whether the root is added, and adding it needs a non-null parent.
    View root = inflater.inflate(R.layout.act_task_detail_task_info_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskDetailTaskInfoImagesBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in order from 1 to 4 and stop at the first null. If imageView3 is
    // absent, id stays R.id.imageView3 and imageView4 is never looked up.
    missingId: {
      id = R.id.imageView1;
      QMUIRadiusImageView2 imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      QMUIRadiusImageView2 imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      QMUIRadiusImageView2 imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      QMUIRadiusImageView2 imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // When bind is reached through a parent binding, rootView is the included container. That
      // container must therefore also be a LinearLayout, or this cast fails.
      return new ActTaskDetailTaskInfoImagesBinding((LinearLayout) rootView, imageView1, imageView2,
          imageView3, imageView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
