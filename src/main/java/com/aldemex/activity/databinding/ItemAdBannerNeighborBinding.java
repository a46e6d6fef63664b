/*
 * Wraps the inflated item_ad_banner_neighbor layout and gives callers typed references to its card
 * root and the image view with id img. Each inflate overload builds the view tree and then hands
 * it to bind, which checks the tree and creates the holder. bind can also be called on a view that
 * was inflated elsewhere.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ItemAdBannerNeighborBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  /**
   * This is the same object as root, because bind casts the one root view and passes it for both
   * arguments.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final QMUIRadiusImageView2 imageView;

  public ItemAdBannerNeighborBinding(@NonNull MaterialCardView root,
      @NonNull MaterialCardView cardView, @NonNull QMUIRadiusImageView2 imageView) {
    this.root = root;
    this.cardView = cardView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemAdBannerNeighborBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBannerNeighborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the view, so attaching happens
    // separately below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ad_banner_neighbor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBannerNeighborBinding bind(@NonNull View rootView) {
    MaterialCardView cardView = (MaterialCardView) rootView;

    // If the img child is missing, bind throws NullPointerException naming that resource, so a
    // layout edit that drops or renames it fails here instead of later.
    QMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, R.id.img);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.img);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemAdBannerNeighborBinding((MaterialCardView) rootView, cardView, imageView);
  }
}
