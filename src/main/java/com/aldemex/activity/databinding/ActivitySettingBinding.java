/*
 * Collects the settings screen's views, ten CommonMenuItem rows and one QMUIRoundButton under a
 * ScrollView root, into one binding with final typed fields. inflate builds the tree from the
 * activity_setting layout and hands its root to bind. bind looks up each required view in a fixed
 * order and either returns a complete instance or throws, naming the first view it could not find.
 * Holding the binding spares callers repeated findViewById calls and type casts.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

/**
 * 设置
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Row found under the id named bind. The field shares its name with the static bind method,
   * which Java allows because fields and methods live in separate namespaces.
   */
  @NonNull
  public final CommonMenuItem bind;

  @NonNull
  public final CommonMenuItem itemAbout;

  @NonNull
  public final CommonMenuItem itemDelete;

  @NonNull
  public final CommonMenuItem itemNotify;

  @NonNull
  public final CommonMenuItem itemPerCollectList;

  @NonNull
  public final CommonMenuItem itemPerInfoDownload;

  @NonNull
  public final CommonMenuItem itemPerPrivacy;

  @NonNull
  public final CommonMenuItem itemPerShareList;

  @NonNull
  public final CommonMenuItem itemPersonalInfo;

  @NonNull
  public final CommonMenuItem itemPhone;

  @NonNull
  public final QMUIRoundButton logoutBtn;

  public ActivitySettingBinding(@NonNull ScrollView rootView, @NonNull CommonMenuItem bind,
      @NonNull CommonMenuItem itemAbout, @NonNull CommonMenuItem itemDelete,
      @NonNull CommonMenuItem itemNotify, @NonNull CommonMenuItem itemPerCollectList,
      @NonNull CommonMenuItem itemPerInfoDownload, @NonNull CommonMenuItem itemPerPrivacy,
      @NonNull CommonMenuItem itemPerShareList, @NonNull CommonMenuItem itemPersonalInfo,
      @NonNull CommonMenuItem itemPhone, @NonNull QMUIRoundButton logoutBtn) {
    this.rootView = rootView;
    this.bind = bind;
    this.itemAbout = itemAbout;
    this.itemDelete = itemDelete;
    this.itemNotify = itemNotify;
    this.itemPerCollectList = itemPerCollectList;
    this.itemPerInfoDownload = itemPerInfoDownload;
    this.itemPerPrivacy = itemPerPrivacy;
    this.itemPerShareList = itemPerShareList;
    this.itemPersonalInfo = itemPersonalInfo;
    this.itemPhone = itemPhone;
    this.logoutBtn = logoutBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the new ScrollView rather than parent, which bind
    // needs. Attaching is then done by addView, which requires a parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its id before it searches, so when several views are absent only the
      // earliest in this order is reported; bind, for example, is reported before item_about.
      id = R.id.bind;
      CommonMenuItem bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.item_about;
      CommonMenuItem itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.item_delete;
      CommonMenuItem itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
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

      id = R.id.item_phone;
      CommonMenuItem itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      // The generic lookup casts whatever view it finds, so a view under logoutBtn that is not a
      // QMUIRoundButton fails at this assignment with a ClassCastException.
      QMUIRoundButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      // Casting the root to ScrollView assumes that a ScrollView is the layout's top element.
      return new ActivitySettingBinding((ScrollView) rootView, bind, itemAbout, itemDelete,
          itemNotify, itemPerCollectList, itemPerInfoDownload, itemPerPrivacy, itemPerShareList,
          itemPersonalInfo, itemPhone, logoutBtn);
    }
    // Reached only through a break, with id still set to the lookup that failed; getResourceName
    // converts it into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
