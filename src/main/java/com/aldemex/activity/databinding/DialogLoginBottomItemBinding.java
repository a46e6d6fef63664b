/*
 * Binds the views of the dialog_login_bottom_item layout: two images (arrow and image) and a
 * content text under a LinearLayout root. The inflate overloads create the tree and call bind.
 * bind checks each child by ID in turn and returns a binding only when all three are present.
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

public final class DialogLoginBottomItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView image;

  public DialogLoginBottomItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView contentTv, @NonNull ImageView image) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.contentTv = contentTv;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and false, the root gets that parent's layout params but is not added to it.
    // Passing true adds it explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBottomItemBinding bind(@NonNull View rootView) {
    // Lookups run arrow, contentTv, image. For example, a layout without contentTv breaks out with
    // id equal to R.id.contentTv.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type.
      return new DialogLoginBottomItemBinding((LinearLayout) rootView, arrow, contentTv, image);
    }
    // The exception message carries the resource name for the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
