/*
 * Wraps the search_item_mall_detail layout, whose root is a ConstraintLayout holding an image, a
 * RecyclerView and four TextViews. inflate builds the tree from the layout resource and delegates
 * to bind. bind resolves the six views by id in order, and either returns a binding with every
 * field set or throws naming the first missing id. The binding only holds references: nothing here
 * fills the views or sets an adapter on recyclerGroup.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class SearchItemMallDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to view id image; a view of another class under that id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final SaveQMUIRadiusImageView2 image;

  /**
   * Bound to view id recycler_group; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerGroup;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textMain;

  /**
   * The four TextView parameters share a type, so passing them out of order still compiles; bind
   * passes them in field order.
   */
  public SearchItemMallDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SaveQMUIRadiusImageView2 image, @NonNull RecyclerView recyclerGroup,
      @NonNull TextView textCategory, @NonNull TextView textDistance,
      @NonNull TextView textLocation, @NonNull TextView textMain) {
    this.rootView = rootView;
    this.image = image;
    this.recyclerGroup = recyclerGroup;
    this.textCategory = textCategory;
    this.textDistance = textDistance;
    this.textLocation = textLocation;
    this.textMain = textMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemMallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent and does not attach it; the caller adds getRoot() where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemMallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the layout's root, which bind needs to cast;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.search_item_mall_detail, parent, false);
    // Parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemMallDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.image;
      SaveQMUIRadiusImageView2 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recycler_group;
      RecyclerView recyclerGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGroup == null) {
        break missingId;
      }

      id = R.id.text_category;
      TextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.text_distance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_location;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_main;
      TextView textMain = ViewBindings.findChildViewById(rootView, id);
      if (textMain == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if rootView has another type.
      return new SearchItemMallDetailBinding((ConstraintLayout) rootView, image, recyclerGroup,
          textCategory, textDistance, textLocation, textMain);
    }
    // Example: if image and recycler_group resolve but text_category does not, id is
    // R.id.text_category here, and the message ends with its resource name, of the form
    // package:id/text_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
