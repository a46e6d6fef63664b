/*
 * Gives typed fields for the item_image_ad layout, whose root is a custom rounded constraint
 * layout holding a custom image view and a rounded button. inflate creates the tree and delegates
 * to bind. bind finds the image first and then the button. It throws at the first one missing,
 * naming its resource, so a binding is built only when both exist.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class ItemImageAdBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout root;

  @NonNull
  public final SaveQMUIRadiusImageView2 imageView;

  @NonNull
  public final QMUIRoundButton textAd;

  public ItemImageAdBinding(@NonNull QMUIRoundConstraintLayout root,
      @NonNull SaveQMUIRadiusImageView2 imageView, @NonNull QMUIRoundButton textAd) {
    this.root = root;
    this.imageView = imageView;
    this.textAd = textAd;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemImageAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root instead of the parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_image_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageAdBinding bind(@NonNull View rootView) {
    int id;
    // id always equals the lookup just tried; for example, a missing button leaves it at
    // R.id.text_ad when the block is left.
    missingId: {
      id = R.id.imageView;
      SaveQMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_ad;
      QMUIRoundButton textAd = ViewBindings.findChildViewById(rootView, id);
      if (textAd == null) {
        break missingId;
      }

      // The root is cast to QMUIRoundConstraintLayout; a root of another type throws
      // ClassCastException.
      return new ItemImageAdBinding((QMUIRoundConstraintLayout) rootView, imageView, textAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break; the message carries the missing child's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
