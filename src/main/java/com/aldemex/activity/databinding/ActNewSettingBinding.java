/*
 * Turns the act_new_setting layout into a holder with a ScrollView root and fifteen children. The
 * children are a CustomSwitch, a ConstraintLayout, eleven CommonMenuItem rows and two TextViews.
 * Either inflate method builds the tree and passes its root to bind. bind looks up all fifteen by
 * id in field order and builds the binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first absent id. Every field is final and non-null once built,
 * so callers can use any view without further checks.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.CustomSwitch;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public final class ActNewSettingBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * houseVerifySwitch and itemHouseVerify are found by separate ids. bind does not check that the
   * switch sits inside that layout.
   */
  @NonNull
  public final CustomSwitch houseVerifySwitch;

  @NonNull
  public final CommonMenuItem itemCancellation;

  /**
   * Unlike the other item fields, this one is a plain ConstraintLayout rather than a
   * CommonMenuItem.
   */
  @NonNull
  public final ConstraintLayout itemHouseVerify;

  @NonNull
  public final CommonMenuItem itemLogout;

  @NonNull
  public final CommonMenuItem itemNotify;

  @NonNull
  public final CommonMenuItem itemPerCollectList;

  @NonNull
  public final CommonMenuItem itemPerInfoDownload;

  @NonNull
  public final CommonMenuItem itemPerPrivacy;

  @NonNull
  public final CommonMenuItem itemPerRecommendation;

  @NonNull
  public final CommonMenuItem itemPerShareList;

  @NonNull
  public final CommonMenuItem itemPersonalInfo;

  @NonNull
  public final CommonMenuItem itemPwdManager;

  @NonNull
  public final CommonMenuItem itemWithdrawPrivacy;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Eleven of the parameters are CommonMenuItem. bind passes them positionally, so any reordering
   * here or in bind would silently put views on the wrong fields.
   */
  public ActNewSettingBinding(@NonNull ScrollView rootView,
      @NonNull CustomSwitch houseVerifySwitch, @NonNull CommonMenuItem itemCancellation,
      @NonNull ConstraintLayout itemHouseVerify, @NonNull CommonMenuItem itemLogout,
      @NonNull CommonMenuItem itemNotify, @NonNull CommonMenuItem itemPerCollectList,
      @NonNull CommonMenuItem itemPerInfoDownload, @NonNull CommonMenuItem itemPerPrivacy,
      @NonNull CommonMenuItem itemPerRecommendation, @NonNull CommonMenuItem itemPerShareList,
      @NonNull CommonMenuItem itemPersonalInfo, @NonNull CommonMenuItem itemPwdManager,
      @NonNull CommonMenuItem itemWithdrawPrivacy, @NonNull TextView labelTv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.houseVerifySwitch = houseVerifySwitch;
    this.itemCancellation = itemCancellation;
    this.itemHouseVerify = itemHouseVerify;
    this.itemLogout = itemLogout;
    this.itemNotify = itemNotify;
    this.itemPerCollectList = itemPerCollectList;
    this.itemPerInfoDownload = itemPerInfoDownload;
    this.itemPerPrivacy = itemPerPrivacy;
    this.itemPerRecommendation = itemPerRecommendation;
    this.itemPerShareList = itemPerShareList;
    this.itemPersonalInfo = itemPersonalInfo;
    this.itemPwdManager = itemPwdManager;
    this.itemWithdrawPrivacy = itemWithdrawPrivacy;
    this.labelTv = labelTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ScrollView root that bind expects. A
    // true value would return the parent instead.
    View root = inflater.inflate(R.layout.act_new_setting, parent, false);
    // When attachToParent is true, the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNewSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    // The labelled block turns the fifteen lookups into one failure exit. Only a full run reaches
    // the return.
    missingId: {
      id = R.id.house_verify_switch;
      // findChildViewById searches under the root and returns null when no view has this id.
      CustomSwitch houseVerifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (houseVerifySwitch == null) {
        break missingId;
      }

      id = R.id.item_cancellation;
      CommonMenuItem itemCancellation = ViewBindings.findChildViewById(rootView, id);
      if (itemCancellation == null) {
        break missingId;
      }

      id = R.id.item_house_verify;
      ConstraintLayout itemHouseVerify = ViewBindings.findChildViewById(rootView, id);
      if (itemHouseVerify == null) {
        break missingId;
      }

      id = R.id.item_logout;
      CommonMenuItem itemLogout = ViewBindings.findChildViewById(rootView, id);
      if (itemLogout == null) {
        break missingId;
      }

      id = R.id.item_notify;
      CommonMenuItem itemNotify = ViewBindings.findChildViewById(rootView, id);
      if (itemNotify == null) {
        break missingId;
      }

      id = R.id.item_per_collect_list;
      CommonMenuItem itemPerCollectList = ViewBindings.findChildViewById(rootView, id);
      if (itemPerCollectList == null) {
        break missingId;
      }

      // Each lookup runs only after every earlier one has succeeded. For example, if
      // item_per_info_download is absent, none of the later ids are looked up.
      id = R.id.item_per_info_download;
      CommonMenuItem itemPerInfoDownload = ViewBindings.findChildViewById(rootView, id);
      if (itemPerInfoDownload == null) {
        break missingId;
      }

      id = R.id.item_per_privacy;
      CommonMenuItem itemPerPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPerPrivacy == null) {
        break missingId;
      }

      id = R.id.item_per_recommendation;
      CommonMenuItem itemPerRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (itemPerRecommendation == null) {
        break missingId;
      }

      id = R.id.item_per_share_list;
      CommonMenuItem itemPerShareList = ViewBindings.findChildViewById(rootView, id);
      if (itemPerShareList == null) {
        break missingId;
      }

      id = R.id.item_personal_info;
      CommonMenuItem itemPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalInfo == null) {
        break missingId;
      }

      id = R.id.item_pwd_manager;
      CommonMenuItem itemPwdManager = ViewBindings.findChildViewById(rootView, id);
      if (itemPwdManager == null) {
        break missingId;
      }

      id = R.id.item_withdraw_privacy;
      CommonMenuItem itemWithdrawPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemWithdrawPrivacy == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      // R.id.name_tv also appears in other layouts. This lookup searches only under this binding's
      // root.
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ScrollView, for example when bind is
      // given a view from a different layout.
      return new ActNewSettingBinding((ScrollView) rootView, houseVerifySwitch, itemCancellation,
          itemHouseVerify, itemLogout, itemNotify, itemPerCollectList, itemPerInfoDownload,
          itemPerPrivacy, itemPerRecommendation, itemPerShareList, itemPersonalInfo, itemPwdManager,
          itemWithdrawPrivacy, labelTv, nameTv);
    }
    // The resource name turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
