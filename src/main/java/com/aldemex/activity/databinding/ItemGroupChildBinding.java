/*
 * Binds the item_group_child layout: four required children and the root are held in final fields
 * that the constructor sets once. inflate creates the view tree and always delegates to bind. bind
 * looks the children up one at a time and stops at the first absent one, so any lookups after it
 * never run.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ItemGroupChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView titleTv;

  public ItemGroupChildBinding(@NonNull ConstraintLayout root, @NonNull ImageView arrow,
      @NonNull ImageView image, @NonNull TextView infoTv, @NonNull TextView titleTv) {
    this.root = root;
    this.arrow = arrow;
    this.image = image;
    this.infoTv = infoTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGroupChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, which bind needs; attaching
    // happens by hand afterwards. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_group_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupChildBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order. For example, if arrow is found but image is not, id still
    // equals R.id.image at the break, and the exception names image's resource.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; the cast requires the layout
      // root to be a ConstraintLayout.
      return new ItemGroupChildBinding((ConstraintLayout) rootView, arrow, image, infoTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its resource name, so the message is readable rather
    // than a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
