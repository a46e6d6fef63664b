/*
 * Wraps the item_zze_tab layout, a ConstraintLayout holding one ImageView and two TextViews, in a
 * holder of final typed fields. inflate builds the layout and delegates to bind. bind finds
 * image_indicate, text_base and text_title in that order and fails on the first one absent.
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

public final class ItemZzeTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIndicate;

  @NonNull
  public final TextView textBase;

  @NonNull
  public final TextView textTitle;

  public ItemZzeTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIndicate,
      @NonNull TextView textBase, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageIndicate = imageIndicate;
    this.textBase = textBase;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZzeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZzeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it just when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_zze_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZzeTabBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the throw after the block names the first child that
    // returned null.
    missingId: {
      id = R.id.image_indicate;
      ImageView imageIndicate = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicate == null) {
        break missingId;
      }

      id = R.id.text_base;
      TextView textBase = ViewBindings.findChildViewById(rootView, id);
      if (textBase == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast then requires the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ItemZzeTabBinding((ConstraintLayout) rootView, imageIndicate, textBase, textTitle);
    }
    // Only a break gets here; the resource name of the failed id becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
