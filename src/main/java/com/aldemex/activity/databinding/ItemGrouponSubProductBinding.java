/*
 * Wraps the item_groupon_sub_product layout, a LinearLayout root holding a rounded image and two
 * text views. The two inflate overloads differ only in defaults: the single-argument one passes no
 * parent and no attaching. Both end in bind, which finds the three children in order and builds
 * the binding. If any child is absent, bind throws with that child's resource name.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ItemGrouponSubProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView subProductDesc;

  @NonNull
  public final QMUIRadiusImageView2 subProductImage;

  @NonNull
  public final TextView subProductTitle;

  public ItemGrouponSubProductBinding(@NonNull LinearLayout root,
      @NonNull TextView subProductDesc, @NonNull QMUIRadiusImageView2 subProductImage,
      @NonNull TextView subProductTitle) {
    this.root = root;
    this.subProductDesc = subProductDesc;
    this.subProductImage = subProductImage;
    this.subProductTitle = subProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGrouponSubProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrouponSubProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated root, not the parent. The view is
    // added by hand afterwards, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_groupon_sub_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrouponSubProductBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id still set to the id just tried. For example, a
    // missing title leaves id equal to R.id.sub_product_title.
    missingId: {
      id = R.id.sub_product_desc;
      TextView subProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (subProductDesc == null) {
        break missingId;
      }

      id = R.id.sub_product_image;
      QMUIRadiusImageView2 subProductImage = ViewBindings.findChildViewById(rootView, id);
      if (subProductImage == null) {
        break missingId;
      }

      id = R.id.sub_product_title;
      TextView subProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (subProductTitle == null) {
        break missingId;
      }

      // All three children were found; the root must actually be a LinearLayout or the cast
      // throws.
      return new ItemGrouponSubProductBinding((LinearLayout) rootView, subProductDesc,
          subProductImage, subProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins the fixed text with the resource name of the missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
