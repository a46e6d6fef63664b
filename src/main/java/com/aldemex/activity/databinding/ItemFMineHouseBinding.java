/*
 * Gives typed, final access to the views of the item_f_mine_house layout: a ConstraintLayout root
 * holding one ImageView, three TextViews and one QMUIRoundButton. Both inflate overloads build the
 * tree from that layout and hand its root to bind. bind looks up each required child by id, throws
 * if one is absent, and only then calls the constructor. Callers either inflate a new tree or bind
 * one that already exists, then read the public fields or getRoot instead of calling findViewById
 * again.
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

public final class ItemFMineHouseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView grayArrow;

  @NonNull
  public final TextView tvMyHouseName;

  @NonNull
  public final TextView tvMyHousePeopleNum;

  @NonNull
  public final TextView tvMyProjectName;

  /**
   * Typed as QMUIRoundButton, so the lookup in bind under R.id.tvMyRole throws ClassCastException
   * at assignment if the layout puts a different view type there.
   */
  @NonNull
  public final QMUIRoundButton tvMyRole;

  public ItemFMineHouseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView grayArrow,
      @NonNull TextView tvMyHouseName, @NonNull TextView tvMyHousePeopleNum,
      @NonNull TextView tvMyProjectName, @NonNull QMUIRoundButton tvMyRole) {
    this.rootView = rootView;
    this.grayArrow = grayArrow;
    this.tvMyHouseName = tvMyHouseName;
    this.tvMyHousePeopleNum = tvMyHousePeopleNum;
    this.tvMyProjectName = tvMyProjectName;
    this.tvMyRole = tvMyRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFMineHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFMineHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is the literal false, so the inflater uses parent only to create fitting
    // LayoutParams; attaching happens below, and only when asked for.
    View root = inflater.inflate(R.layout.item_f_mine_house, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFMineHouseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so only that view is named even
    // when several are missing.
    missingId: {
      id = R.id.grayArrow;
      ImageView grayArrow = ViewBindings.findChildViewById(rootView, id);
      if (grayArrow == null) {
        break missingId;
      }

      id = R.id.tvMyHouseName;
      TextView tvMyHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyHouseName == null) {
        break missingId;
      }

      id = R.id.tvMyHousePeopleNum;
      TextView tvMyHousePeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyHousePeopleNum == null) {
        break missingId;
      }

      id = R.id.tvMyProjectName;
      TextView tvMyProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProjectName == null) {
        break missingId;
      }

      id = R.id.tvMyRole;
      QMUIRoundButton tvMyRole = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRole == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemFMineHouseBinding((ConstraintLayout) rootView, grayArrow, tvMyHouseName,
          tvMyHousePeopleNum, tvMyProjectName, tvMyRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
