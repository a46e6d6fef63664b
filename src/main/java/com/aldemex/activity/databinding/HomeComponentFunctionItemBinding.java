/*
 * Binds the home_component_function_item layout, a QMUIRoundConstraintLayout holding an image and
 * two text views. The root is exposed twice, as rootView and rootAlias. inflate builds the layout
 * and passes its root to bind. bind casts the root first, then finds img, sub_title_tv and
 * title_tv in that order. If any of them is missing, it throws a NullPointerException with that
 * view's resource name.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class HomeComponentFunctionItemBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  /**
   * The same object as rootView, cast from the root view inside bind.
   */
  @NonNull
  public final QMUIRoundConstraintLayout rootAlias;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public HomeComponentFunctionItemBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull QMUIRoundConstraintLayout rootAlias, @NonNull ImageView image,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.image = image;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComponentFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponentFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_component_function_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponentFunctionItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even if children are also missing.
      QMUIRoundConstraintLayout rootAlias = (QMUIRoundConstraintLayout) rootView;

      // The field names differ from the ids. R.id.img fills image, sub_title_tv fills subTitle,
      // and title_tv fills title.
      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. rootView and rootAlias both receive the one
      // root view.
      return new HomeComponentFunctionItemBinding((QMUIRoundConstraintLayout) rootView,
          rootAlias, image, subTitle, title);
    }
    // Builds the exception message from the resource name of whichever of the three ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
