/*
 * Binds the post_img_recycler_item layout, whose root is a PercentRelativeLayout holding one
 * required ImageView; bind looks up that image by id and throws with the id's resource name when
 * it is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class PostImgRecyclerItemBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView img;

  public PostImgRecyclerItemBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostImgRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostImgRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate uses the parent only to build the root's layout parameters; adding to the
    // parent happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.post_img_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostImgRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a miss can only be img, so the thrown message always names that id.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a
      // PercentRelativeLayout.
      return new PostImgRecyclerItemBinding((PercentRelativeLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
