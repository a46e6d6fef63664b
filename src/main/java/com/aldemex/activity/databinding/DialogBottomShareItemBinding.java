/*
 * Binds one item of the bottom share list, a LinearLayout holding an image and a name text view.
 * Either inflate overload, or bind on an existing view, yields a binding whose two child fields
 * are non-null. This holds because bind checks img before name_tv and throws on the first ID not
 * found.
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

public final class DialogBottomShareItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView nameTv;

  public DialogBottomShareItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.img = img;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes get no params until it is later
    // added to a parent that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomShareItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The LinearLayout cast is unchecked, so a root of another type throws ClassCastException
      // here, after both children were already found.
      return new DialogBottomShareItemBinding((LinearLayout) rootView, img, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
