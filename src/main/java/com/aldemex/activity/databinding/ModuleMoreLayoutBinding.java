/*
 * Gives typed access to the module_more_layout views: inflate creates the tree, and bind collects
 * the arrow image and the name text view from it, throwing a NullPointerException that names the
 * first id it cannot find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ModuleMoreLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView moreNameTv;

  public ModuleMoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImg,
      @NonNull LinearLayout contentLayout, @NonNull TextView moreNameTv) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.contentLayout = contentLayout;
    this.moreNameTv = moreNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root as the layout's own view,
    // which bind needs for its LinearLayout casts.
    View root = inflater.inflate(R.layout.module_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMoreLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      // contentLayout is not looked up: it is the root itself cast to LinearLayout, so
      // contentLayout and rootView refer to the same object and changes through either affect one
      // view.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.more_name_tv;
      TextView moreNameTv = ViewBindings.findChildViewById(rootView, id);
      if (moreNameTv == null) {
        break missingId;
      }

      return new ModuleMoreLayoutBinding((LinearLayout) rootView, arrowImg, contentLayout,
          moreNameTv);
    }
    // id here is arrow_img or more_name_tv, whichever was missing first; the contentLayout step
    // between them cannot break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
