/*
 * Binds search_item_benift_detail, a ConstraintLayout with a QMUIRoundButton, two
 * SaveQMUIRadiusImageView2 views and two text views. inflate builds the tree and defers to bind,
 * which resolves the five children in field order and constructs the binding only when all are
 * present. A missing child raises NullPointerException with the resource name of the first one not
 * found.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class SearchItemBeniftDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnTag;

  /**
   * icon and image share a type but come from separate IDs, R.id.icon and R.id.image, so each
   * field holds its own view.
   */
  @NonNull
  public final SaveQMUIRadiusImageView2 icon;

  @NonNull
  public final SaveQMUIRadiusImageView2 image;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTitle;

  public SearchItemBeniftDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnTag, @NonNull SaveQMUIRadiusImageView2 icon,
      @NonNull SaveQMUIRadiusImageView2 image, @NonNull TextView textName,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnTag = btnTag;
    this.icon = icon;
    this.image = image;
    this.textName = textName;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBeniftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBeniftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns root here, not parent, because attachToRoot is false, so bind works on the
    // layout's own top view.
    View root = inflater.inflate(R.layout.search_item_benift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBeniftDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_tag;
      // findChildViewById is generic, so its result is cast to QMUIRoundButton on assignment. A
      // view with btn_tag of another type fails with ClassCastException rather than the
      // missing-view error.
      QMUIRoundButton btnTag = ViewBindings.findChildViewById(rootView, id);
      if (btnTag == null) {
        break missingId;
      }

      id = R.id.icon;
      SaveQMUIRadiusImageView2 icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      SaveQMUIRadiusImageView2 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new SearchItemBeniftDetailBinding((ConstraintLayout) rootView, btnTag, icon, image,
          textName, textTitle);
    }
    // For example, a layout with btn_tag, icon and image but no text_name throws naming text_name,
    // and text_title is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
