/*
 * Gives typed access to the views of block_mine_currnet_house_top: an avatar, name and identity
 * texts, building and house names, apply, recover, delete and manage-peoples controls, and
 * verification and virtual-address sections. inflate creates the layout under an optional parent
 * and passes the root to bind. bind looks up all twenty child views by id in one fixed sequence
 * and builds the binding only when every lookup succeeds; otherwise it throws, naming the first id
 * it could not find. The fields are final and set once, so a binding keeps the views it was first
 * bound to.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class BlockMineCurrnetHouseTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the QMUI radius image view, so the view with id avatarImageView must be that class or
   * a subclass; the generic lookup result is cast when it is assigned, and a mismatch throws a
   * ClassCastException there.
   */
  @NonNull
  public final QMUIRadiusImageView2 avatarImage;

  /**
   * Declared as TextView, matching the type bind assigns from btnApply; recoverButton is handled
   * the same way with btnRecover.
   */
  @NonNull
  public final TextView applyButton;

  @NonNull
  public final TextView recoverButton;

  @NonNull
  public final TextView identityText;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final LinearLayout nameAndRoleLayout;

  @NonNull
  public final LinearLayout otherPeoplesLayout;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final Button managePeoplesButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView arrowText;

  @NonNull
  public final TextView buildingNameText;

  @NonNull
  public final TextView houseNameText;

  /**
   * Separate from identityText: this field comes from tvIdentfy, while identityText comes from
   * identity_tv, so check the id before changing either one.
   */
  @NonNull
  public final TextView identifyText;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView phoneWrongQuestionText;

  @NonNull
  public final LinearLayout verifyLayout;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View verticalLine;

  @NonNull
  public final LinearLayout virtualAddressLayout;

  @NonNull
  public final TextView virtualAddressText;

  /**
   * Most parameters share the type TextView or LinearLayout, so swapping two of them still
   * compiles but binds the wrong views; keep this order in step with the call at the end of bind.
   */
  public BlockMineCurrnetHouseTopBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 avatarImage, @NonNull TextView applyButton,
      @NonNull TextView recoverButton, @NonNull TextView identityText,
      @NonNull ImageButton deleteButton, @NonNull LinearLayout nameAndRoleLayout,
      @NonNull LinearLayout otherPeoplesLayout, @NonNull LinearLayout userInfoLayout,
      @NonNull Button managePeoplesButton, @NonNull TextView nameText, @NonNull TextView arrowText,
      @NonNull TextView buildingNameText, @NonNull TextView houseNameText,
      @NonNull TextView identifyText, @NonNull TextView questionText,
      @NonNull TextView phoneWrongQuestionText, @NonNull LinearLayout verifyLayout,
      @NonNull View verticalLine, @NonNull LinearLayout virtualAddressLayout,
      @NonNull TextView virtualAddressText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.applyButton = applyButton;
    this.recoverButton = recoverButton;
    this.identityText = identityText;
    this.deleteButton = deleteButton;
    this.nameAndRoleLayout = nameAndRoleLayout;
    this.otherPeoplesLayout = otherPeoplesLayout;
    this.userInfoLayout = userInfoLayout;
    this.managePeoplesButton = managePeoplesButton;
    this.nameText = nameText;
    this.arrowText = arrowText;
    this.buildingNameText = buildingNameText;
    this.houseNameText = houseNameText;
    this.identifyText = identifyText;
    this.questionText = questionText;
    this.phoneWrongQuestionText = phoneWrongQuestionText;
    this.verifyLayout = verifyLayout;
    this.verticalLine = verticalLine;
    this.virtualAddressLayout = virtualAddressLayout;
    this.virtualAddressText = virtualAddressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockMineCurrnetHouseTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockMineCurrnetHouseTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so bind always receives the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.block_mine_currnet_house_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockMineCurrnetHouseTopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Twenty lookups run from top to bottom; if tvHouseName and verticalLine were both missing,
    // the sequence would stop at tvHouseName, and that is the name reported.
    missingId: {
      id = R.id.avatarImageView;
      QMUIRadiusImageView2 avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.btnApply;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.btnRecover;
      TextView recoverButton = ViewBindings.findChildViewById(rootView, id);
      if (recoverButton == null) {
        break missingId;
      }

      id = R.id.identity_tv;
      TextView identityText = ViewBindings.findChildViewById(rootView, id);
      if (identityText == null) {
        break missingId;
      }

      id = R.id.ivBtnDelete;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.llNameAndRole;
      LinearLayout nameAndRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameAndRoleLayout == null) {
        break missingId;
      }

      id = R.id.llOtherPeoples;
      LinearLayout otherPeoplesLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherPeoplesLayout == null) {
        break missingId;
      }

      id = R.id.llUserInfor;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.managePeoplesBtn;
      Button managePeoplesButton = ViewBindings.findChildViewById(rootView, id);
      if (managePeoplesButton == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvAndImgArrow;
      TextView arrowText = ViewBindings.findChildViewById(rootView, id);
      if (arrowText == null) {
        break missingId;
      }

      id = R.id.tvBuildingName;
      TextView buildingNameText = ViewBindings.findChildViewById(rootView, id);
      if (buildingNameText == null) {
        break missingId;
      }

      id = R.id.tvHouseName;
      TextView houseNameText = ViewBindings.findChildViewById(rootView, id);
      if (houseNameText == null) {
        break missingId;
      }

      id = R.id.tvIdentfy;
      TextView identifyText = ViewBindings.findChildViewById(rootView, id);
      if (identifyText == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.tvQuestionIfPhoneNumWrong;
      TextView phoneWrongQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (phoneWrongQuestionText == null) {
        break missingId;
      }

      id = R.id.verify_layout;
      LinearLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }

      // The only lookup typed as plain View, so it can fail only when the view is absent, never on
      // its type.
      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.virtualAddressAllLl;
      LinearLayout virtualAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (virtualAddressLayout == null) {
        break missingId;
      }

      id = R.id.virtualAddressTv;
      TextView virtualAddressText = ViewBindings.findChildViewById(rootView, id);
      if (virtualAddressText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces only when
      // no child is missing.
      return new BlockMineCurrnetHouseTopBinding((LinearLayout) rootView, avatarImage, applyButton,
          recoverButton, identityText, deleteButton, nameAndRoleLayout, otherPeoplesLayout,
          userInfoLayout, managePeoplesButton, nameText, arrowText, buildingNameText, houseNameText,
          identifyText, questionText, phoneWrongQuestionText, verifyLayout, verticalLine,
          virtualAddressLayout, virtualAddressText);
    }
    // Reached only through a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
