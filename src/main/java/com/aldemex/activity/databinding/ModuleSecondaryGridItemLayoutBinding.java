/*
 * Gives typed access to the views of module_secondary_grid_item_layout: a RelativeLayout root with
 * two RoundedImageView children and three text views. inflate creates the tree, with or without a
 * parent, and always binds the layout's own root. bind finds each child by id and either returns a
 * complete binding or throws a NullPointerException naming the first id it could not find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.baseui.widget.RoundedImageView;

public final class ModuleSecondaryGridItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RoundedImageView headImg;

  @NonNull
  public final TextView identityTv;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final TextView priceTv;

  /**
   * Stores references only; no view is configured, so images and text stay as the layout declares
   * them until a caller sets them.
   */
  public ModuleSecondaryGridItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTv, @NonNull RoundedImageView headImg,
      @NonNull TextView identityTv, @NonNull RoundedImageView img, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.headImg = headImg;
    this.identityTv = identityTv;
    this.img = img;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSecondaryGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSecondaryGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the item root, not parent; attaching, if
    // asked, is done afterwards by addView.
    View root = inflater.inflate(R.layout.module_secondary_grid_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSecondaryGridItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order content_tv, head_img, identity_tv, img, price_tv, and the first
    // null breaks out with id still set to that lookup.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      RoundedImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.identity_tv;
      TextView identityTv = ViewBindings.findChildViewById(rootView, id);
      if (identityTv == null) {
        break missingId;
      }

      id = R.id.img;
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      return new ModuleSecondaryGridItemLayoutBinding((RelativeLayout) rootView, contentTv, headImg,
          identityTv, img, priceTv);
    }
    // The id is converted to its resource name only on failure, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
