/*
 * Binds the item_layout_menu tree: a ConstraintLayout root with a rounded count button, an icon
 * image and two text views. inflate produces the tree, attaching by hand if asked, and returns
 * bind's result. bind searches for the four children in a fixed order. The first absent one stops
 * the search and is reported by resource name in a NullPointerException.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class ItemLayoutMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final QMUIRoundButton countTv;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView titleTv;

  public ItemLayoutMenuBinding(@NonNull ConstraintLayout root, @NonNull QMUIRoundButton countTv,
      @NonNull ImageView iconImg, @NonNull TextView infoTv, @NonNull TextView titleTv) {
    this.root = root;
    this.countTv = countTv;
    this.iconImg = iconImg;
    this.infoTv = infoTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflater returns the inflated root, which bind needs. The view
    // is added to parent afterwards, so parent must exist when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so a break leaves it set to the child that failed. For
    // example, if only the title is missing, id is R.id.title_tv.
    missingId: {
      id = R.id.count_tv;
      QMUIRoundButton countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the layout root must be a ConstraintLayout for
      // this cast.
      return new ItemLayoutMenuBinding((ConstraintLayout) rootView, countTv, iconImg, infoTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the int id to its name so the message shows which view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
