/*
 * Binds the block_mine_currnet_house_top_only_yourself layout, whose root is a NestedScrollView,
 * to typed fields. These cover round action and status buttons, an info image and a rounded info
 * container, name, building-and-house, project and tips texts, and a verify button. inflate
 * creates the tree and optionally attaches it, then bind resolves the nine children by id and
 * fails on the first one missing. getRoot exposes the scroll view, which is the view to place on
 * screen.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class BlockMineCurrnetHouseTopOnlyYourselfBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one comes from casting the view passed to bind, so the layout
   * root must be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Bound from the id button; the field name differs from the id, so look for button in the layout
   * when changing this view.
   */
  @NonNull
  public final QMUIRoundButton actionButton;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final QMUIRoundLinearLayout infoLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final QMUIRoundButton statusButton;

  @NonNull
  public final TextView buildingAndHouseNameText;

  @NonNull
  public final TextView projectNameText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final Button verifyButton;

  /**
   * Arguments must follow the order used by bind's final call; several share a type, so a swap
   * would still compile but would bind the wrong views.
   */
  public BlockMineCurrnetHouseTopOnlyYourselfBinding(@NonNull NestedScrollView rootView,
      @NonNull QMUIRoundButton actionButton, @NonNull ImageView infoImage,
      @NonNull QMUIRoundLinearLayout infoLayout, @NonNull TextView nameText,
      @NonNull QMUIRoundButton statusButton, @NonNull TextView buildingAndHouseNameText,
      @NonNull TextView projectNameText, @NonNull TextView tipsText, @NonNull Button verifyButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.infoImage = infoImage;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.statusButton = statusButton;
    this.buildingAndHouseNameText = buildingAndHouseNameText;
    this.projectNameText = projectNameText;
    this.tipsText = tipsText;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockMineCurrnetHouseTopOnlyYourselfBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockMineCurrnetHouseTopOnlyYourselfBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this layout's root rather than the parent; the addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.block_mine_currnet_house_top_only_yourself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockMineCurrnetHouseTopOnlyYourselfBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Order: button, info_img, info_layout, name_tv, statusBtn, tvBuildingAndHouseName,
    // tvProjectName, tvTips, verify_button. If name_tv and tvTips were both missing, the error
    // would name name_tv.
    missingId: {
      id = R.id.button;
      QMUIRoundButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.info_img;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.info_layout;
      QMUIRoundLinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // BlockMineCurrnetHouseTopBinding also uses name_tv; each lookup searches only below the
      // root it is given, so the two bindings do not interfere.
      id = R.id.name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.statusBtn;
      QMUIRoundButton statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.tvBuildingAndHouseName;
      TextView buildingAndHouseNameText = ViewBindings.findChildViewById(rootView, id);
      if (buildingAndHouseNameText == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView projectNameText = ViewBindings.findChildViewById(rootView, id);
      if (projectNameText == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.verify_button;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // The NestedScrollView cast comes last, so a wrong root type is reported only when all nine
      // children were found.
      return new BlockMineCurrnetHouseTopOnlyYourselfBinding((NestedScrollView) rootView,
          actionButton, infoImage, infoLayout, nameText, statusButton, buildingAndHouseNameText,
          projectNameText, tipsText, verifyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
