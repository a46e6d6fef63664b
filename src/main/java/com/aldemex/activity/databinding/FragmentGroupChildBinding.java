/*
 * Holds typed references to the views of the fragment_group_child layout: a ConstraintLayout root,
 * two matching groups (first and second) of title, count, image and rounded container, and a
 * ScrollListView. Both inflate overloads end in bind, which looks up each required child by ID and
 * either returns a fully filled binding or throws. The fields are final and set once in the
 * constructor, so a binding keeps pointing at the same views for its whole life.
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
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;
import com.aldemex.activity.common.widget.view.ScrollListView;

public final class FragmentGroupChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstCount;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final QMUIRoundConstraintLayout firstLayout;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final ScrollListView listView;

  @NonNull
  public final TextView secondCount;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final QMUIRoundConstraintLayout secondLayout;

  @NonNull
  public final TextView secondTitle;

  /**
   * Stores the views without checking them; bind is the path that guarantees each one was found,
   * so a direct caller must supply every view itself.
   */
  public FragmentGroupChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstCount, @NonNull ImageView firstImage,
      @NonNull QMUIRoundConstraintLayout firstLayout, @NonNull TextView firstTitle,
      @NonNull ScrollListView listView, @NonNull TextView secondCount,
      @NonNull ImageView secondImage, @NonNull QMUIRoundConstraintLayout secondLayout,
      @NonNull TextView secondTitle) {
    this.rootView = rootView;
    this.firstCount = firstCount;
    this.firstImage = firstImage;
    this.firstLayout = firstLayout;
    this.firstTitle = firstTitle;
    this.listView = listView;
    this.secondCount = secondCount;
    this.secondImage = secondImage;
    this.secondLayout = secondLayout;
    this.secondTitle = secondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached, and the layout_ attributes on its root element
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps root equal to the layout's own root.
    // With true, inflate would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_group_child, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; with attachToParent true and a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupChildBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error after a break names exactly the view
    // that was not found.
    int id;
    // Each lookup leaves this labelled block on its first null result, so only the first missing
    // view in this order is reported. For example, if first_image is absent, id is left at
    // R.id.first_image and none of the later lookups run.
    missingId: {
      id = R.id.first_count;
      TextView firstCount = ViewBindings.findChildViewById(rootView, id);
      if (firstCount == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.first_layout;
      QMUIRoundConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.first_title;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.list_view;
      ScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.second_count;
      TextView secondCount = ViewBindings.findChildViewById(rootView, id);
      if (secondCount == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.second_layout;
      QMUIRoundConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentGroupChildBinding((ConstraintLayout) rootView, firstCount, firstImage,
          firstLayout, firstTitle, listView, secondCount, secondImage, secondLayout, secondTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
