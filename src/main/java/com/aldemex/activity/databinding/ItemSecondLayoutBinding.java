/*
 * Inflates or wraps the item_second_layout view tree and holds typed references to its
 * ConstraintLayout root and four required children: a cover view, a rounded image and two text
 * views. Both inflate overloads lead into bind. Bind looks each child up by id in a fixed order
 * and builds the holder only when all four are found. The first child that is absent stops the
 * search and raises a NullPointerException naming that resource.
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

public final class ItemSecondLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View coverView;

  @NonNull
  public final QMUIRadiusImageView2 image;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView projectNameTv;

  /**
   * Stores the references as given, without checking that they belong to the same tree; bind is
   * the path that guarantees they do.
   */
  public ItemSecondLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View coverView,
      @NonNull QMUIRadiusImageView2 image, @NonNull TextView nameTv,
      @NonNull TextView projectNameTv) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.image = image;
    this.nameTv = nameTv;
    this.projectNameTv = projectNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, so the root
    // keeps only what the layout itself declares and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params;
    // attaching happens once, in the addView below, and that step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_second_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets the id first so a missing view can be reported by name.
    int id;
    // A break leaves id holding the lookup that failed. For example, if cover_view exists but
    // image does not, the second break runs with id equal to R.id.image, and the message below
    // names that entry.
    missingId: {
      id = R.id.cover_view;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.image;
      QMUIRadiusImageView2 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.project_name_tv;
      TextView projectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ItemSecondLayoutBinding((ConstraintLayout) rootView, coverView, image, nameTv,
          projectNameTv);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
