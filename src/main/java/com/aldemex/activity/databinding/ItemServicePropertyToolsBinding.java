/*
 * Inflates or wraps the item_service_property_tools layout and holds its RelativeLayout root, six
 * required children and a container reference. Inflation leads into bind, which finds the arrow,
 * image, three text views and up_view by id in that order. Bind builds the holder only when all
 * six exist and reports the first missing one by resource name through a NullPointerException.
 * Once bind succeeds, the container is the root itself rather than a separate child.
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

public final class ItemServicePropertyToolsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView lookingForwardTv;

  @NonNull
  public final TextView newTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View upView;

  /**
   * When the holder is built by bind, this field refers to the same object as rootView, so changes
   * made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout container;

  public ItemServicePropertyToolsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIv, @NonNull ImageView itemImage,
      @NonNull TextView lookingForwardTv, @NonNull TextView newTv, @NonNull TextView titleTv,
      @NonNull View upView, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.itemImage = itemImage;
    this.lookingForwardTv = lookingForwardTv;
    this.newTv = newTv;
    this.titleTv = titleTv;
    this.upView = upView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicePropertyToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicePropertyToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params; the explicit addView is the sole
    // attachment and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_property_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicePropertyToolsBinding bind(@NonNull View rootView) {
    // Each lookup sets the id first so a missing view can be reported by name.
    int id;
    // Six lookups run in sequence. If, say, new_tv is missing, the three earlier lookups succeed,
    // id is left as R.id.new_tv, and the message names it, whatever happens to title_tv or
    // up_view.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      // The itemImage field is filled from the view whose id is item_riv, so a search for
      // item_image in the layout will not find it.
      id = R.id.item_riv;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.looking_forward_tv;
      TextView lookingForwardTv = ViewBindings.findChildViewById(rootView, id);
      if (lookingForwardTv == null) {
        break missingId;
      }

      id = R.id.new_tv;
      TextView newTv = ViewBindings.findChildViewById(rootView, id);
      if (newTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.up_view;
      View upView = ViewBindings.findChildViewById(rootView, id);
      if (upView == null) {
        break missingId;
      }

      // The root layout is also exposed as the container.
      RelativeLayout container = (RelativeLayout) rootView;

      // The root is cast twice, once for rootView and once earlier for container; both casts
      // require the layout's top element to be a RelativeLayout.
      return new ItemServicePropertyToolsBinding((RelativeLayout) rootView, arrowIv, itemImage,
          lookingForwardTv, newTv, titleTv, upView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
