/*
 * Holds typed references to the views of the popup_context_item layout: inflate loads the layout
 * and hands its root to bind, which looks up the image and text children by id and builds the
 * holder, failing with the first missing id. The root LinearLayout is exposed twice, as rootView
 * and as container, so both fields refer to the same object.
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

public final class PopupContextItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView tv;

  public PopupContextItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout container, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.container = container;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand afterwards lets the parent
    // supply layout parameters while attachment stays under the caller's flag; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_context_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The root itself serves as container; the cast fails with ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new PopupContextItemBinding((LinearLayout) rootView, iv, container, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
