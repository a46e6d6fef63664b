/*
 * Binds the popup_bottom_item resource, a LinearLayout root with an ImageView iv and an
 * AppCompatTextView tv. bind requires both children and throws a NullPointerException naming the
 * first missing one. It builds the object with the root stored in two fields.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class PopupBottomItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; when the object is built by bind, it is the same view as rootView below.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView iv;

  /**
   * Filled from the rootView_ argument, which bind gets by casting the root rather than by an id
   * lookup, so no missing-view check applies to it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tv;

  public PopupBottomItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout rootView_, @NonNull AppCompatTextView tv) {
    this.root = rootView;
    this.iv = iv;
    this.rootView = rootView_;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The cast happens between the two lookups, so a root that is not a LinearLayout fails with
      // ClassCastException after iv is found but before tv is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new PopupBottomItemBinding((LinearLayout) rootView, iv, rootView_, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
