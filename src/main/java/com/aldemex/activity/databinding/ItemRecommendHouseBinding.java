/*
 * Binds the item_recommend_house row: a ConstraintLayout holding an arrow ImageView, a selection
 * CheckBox, a round tag button, and title and sub text views. Both inflate overloads end in bind.
 * bind looks up the five children in a fixed order. It either returns a binding with all of them
 * set or throws, naming the first id it could not find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class ItemRecommendHouseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final CheckBox selectIcon;

  @NonNull
  public final QMUIRoundButton tagButton;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView titleText;

  public ItemRecommendHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull CheckBox selectIcon,
      @NonNull QMUIRoundButton tagButton, @NonNull TextView subText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.selectIcon = selectIcon;
    this.tagButton = tagButton;
    this.subText = subText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendHouseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.icon_select;
      // findChildViewById is generic, so the CheckBox type comes from this assignment. A view
      // under this id with another type fails with ClassCastException here.
      CheckBox selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.tag;
      QMUIRoundButton tagButton = ViewBindings.findChildViewById(rootView, id);
      if (tagButton == null) {
        break missingId;
      }

      id = R.id.text_sub;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // The search covers only views inside rootView, so text_title resolves to this row's own
      // title.
      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes last, after every child has been found.
      return new ItemRecommendHouseBinding((ConstraintLayout) rootView, arrowIcon, selectIcon,
          tagButton, subText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
