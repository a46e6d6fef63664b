/*
 * Binds the item_decoration_layout layout, whose root is a MaterialCardView holding a rounded
 * container, an image and two text views. A caller either inflates through inflate, which then
 * calls bind, or binds an existing view directly. bind looks up each required child in turn, and
 * on the first miss it throws with that id's resource name. The root is exposed twice, as rootView
 * and as cardView.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class ItemDecorationLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final QMUIRoundConstraintLayout actLayout;

  /**
   * Same object as rootView; bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final QMUIRadiusImageView2 img;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  public ItemDecorationLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull QMUIRoundConstraintLayout actLayout, @NonNull MaterialCardView cardView,
      @NonNull QMUIRadiusImageView2 img, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actLayout = actLayout;
    this.cardView = cardView;
    this.img = img;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root stays detached unless attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_decoration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // First lookup: if act_layout is absent, or its view is not a QMUIRoundConstraintLayout,
      // binding fails here before any other view is checked.
      id = R.id.act_layout;
      QMUIRoundConstraintLayout actLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLayout == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException; a root of the
      // wrong type therefore fails even if act_layout was found.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.img;
      QMUIRadiusImageView2 img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Only reached when all four lookups found a view; cardView and rootView end up as the same
      // card.
      return new ItemDecorationLayoutBinding((MaterialCardView) rootView, actLayout, cardView, img,
          timeTv, titleTv);
    }
    // id holds whichever of act_layout, img, time_tv or title_tv failed last, so the message names
    // that single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
