/*
 * Gives callers typed access to the views of the item_function_layout resource, so they skip their
 * own lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each required child by id and stores it in a final field, or throws an exception that names the
 * first child it could not find.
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

public final class ItemFunctionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameTv;

  public ItemFunctionLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull TextView nameTv) {
    this.root = root;
    this.image = image;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so it returns the inflated root rather than the
    // parent, which bind needs; parent still supplies the layout params. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_function_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. Breaking out of this labeled block leaves it on the child
    // that was missing, and the message below uses it.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element has another type fails
      // here with a ClassCastException.
      return new ItemFunctionLayoutBinding((ConstraintLayout) rootView, image, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
