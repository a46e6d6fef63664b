/*
 * Binds the img_bg_select_item layout, a FrameLayout root with a QMUIRadiusImageView2 child and an
 * ImageView child. inflate builds the view tree and passes it to bind. bind casts the root, finds
 * both children by id and returns the binding, or throws a NullPointerException naming the missing
 * id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ImgBgSelectItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the root FrameLayout itself, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final QMUIRadiusImageView2 imgIv;

  @NonNull
  public final ImageView selectIv;

  public ImgBgSelectItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull QMUIRadiusImageView2 imgIv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.container = container;
    this.imgIv = imgIv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgBgSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgBgSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching. When attachToParent is
    // true the view is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.img_bg_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgBgSelectItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a FrameLayout therefore fails with
      // ClassCastException before a missing child could be reported.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.img_iv;
      QMUIRadiusImageView2 imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      return new ImgBgSelectItemBinding((FrameLayout) rootView, container, imgIv, selectIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
