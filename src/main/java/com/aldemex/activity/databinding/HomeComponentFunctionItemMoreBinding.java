/*
 * Binds the home_component_function_item_more layout with the same shape as
 * HomeComponentFunctionItemBinding: a QMUIRoundConstraintLayout root exposed as both rootView and
 * rootAlias, plus an image and two text views. inflate builds this layout and passes its root to
 * bind. bind casts the root, then finds img, sub_title_tv and title_tv in that order, and throws a
 * NullPointerException naming the first one missing.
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

public final class HomeComponentFunctionItemMoreBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  /**
   * Holds the same object as rootView. Both come from the one root view passed to bind.
   */
  @NonNull
  public final QMUIRoundConstraintLayout rootAlias;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public HomeComponentFunctionItemMoreBinding(@NonNull QMUIRoundConstraintLayout rootView,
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
  public static HomeComponentFunctionItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponentFunctionItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_component_function_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponentFunctionItemMoreBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Cast before any child lookup, so a root of the wrong type fails with ClassCastException
      // first.
      QMUIRoundConstraintLayout rootAlias = (QMUIRoundConstraintLayout) rootView;

      // This layout uses the same child ids as home_component_function_item. R.id.img fills image,
      // sub_title_tv fills subTitle, and title_tv fills title.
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

      // Reached only once all three children were found. The root view is passed for both rootView
      // and rootAlias.
      return new HomeComponentFunctionItemMoreBinding((QMUIRoundConstraintLayout) rootView,
          rootAlias, image, subTitle, title);
    }
    // Turns the id of the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
