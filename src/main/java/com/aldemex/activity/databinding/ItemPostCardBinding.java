/*
 * Gives typed access to the item_post_card layout: a ConstraintLayout root, four children found by
 * id, and container, which is the root cast again rather than a child. inflate creates the tree
 * and calls bind. bind looks up emptyTv, firstHeadImg, firstNameTv and firstTitle in that order
 * and builds the binding only if each exists; otherwise it throws, naming the first missing one.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ItemPostCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final QMUIRadiusImageView2 firstHeadImage;

  @NonNull
  public final TextView firstNameText;

  @NonNull
  public final TextView firstTitle;

  /**
   * Refers to the same view as rootView, since both come from casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  public ItemPostCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull QMUIRadiusImageView2 firstHeadImage, @NonNull TextView firstNameText,
      @NonNull TextView firstTitle, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.firstHeadImage = firstHeadImage;
    this.firstNameText = firstNameText;
    this.firstTitle = firstTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, since no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, because the parent is used
    // directly after inflating.
    View root = inflater.inflate(R.layout.item_post_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.emptyTv;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.firstHeadImg;
      // The generic lookup is cast to QMUIRadiusImageView2 here, so the firstHeadImg child must be
      // of that type.
      QMUIRadiusImageView2 firstHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (firstHeadImage == null) {
        break missingId;
      }

      id = R.id.firstNameTv;
      TextView firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.firstTitle;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a missing child is reported before a wrong root type
      // would fail here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemPostCardBinding((ConstraintLayout) rootView, emptyText, firstHeadImage,
          firstNameText, firstTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
