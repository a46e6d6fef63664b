/*
 * Binds the phone layout, rooted at a QMUILinearLayout, to eleven typed view references. inflate
 * builds the tree from R.layout.fragment_phone and hands its root to bind, which looks each id up
 * in a fixed order and calls the constructor once all are found. The first null lookup breaks out
 * of a labeled block, and the id recorded before it becomes the resource name in a
 * NullPointerException.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.RegionEditText;
import com.aldemex.activity.common.widget.view.SecretCheckBoxView;
import com.aldemex.activity.common.widget.view.ZTitleView;

public final class FragmentPhoneBinding implements ViewBinding {

  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final RegionEditText areaEt;

  @NonNull
  public final QMUIRoundButton btnNext;

  /**
   * A ConstraintLayout Group is itself a View, so it is looked up and required like the rest;
   * setting its visibility applies to the views it references.
   */
  @NonNull
  public final Group groupOther;

  /**
   * This is typed as plain View, so any view class under the left id binds; bind checks only that
   * it exists.
   */
  @NonNull
  public final View left;

  @NonNull
  public final ImageView loginAuth;

  @NonNull
  public final ImageView loginWechat;

  @NonNull
  public final View right;

  @NonNull
  public final SecretCheckBoxView secretView;

  @NonNull
  public final TextView switchEnv;

  @NonNull
  public final TextView textOther;

  @NonNull
  public final ZTitleView zTitle;

  public FragmentPhoneBinding(@NonNull QMUILinearLayout rootView,
      @NonNull RegionEditText areaEt, @NonNull QMUIRoundButton btnNext,
      @NonNull Group groupOther, @NonNull View left, @NonNull ImageView loginAuth,
      @NonNull ImageView loginWechat, @NonNull View right,
      @NonNull SecretCheckBoxView secretView, @NonNull TextView switchEnv,
      @NonNull TextView textOther, @NonNull ZTitleView zTitle) {
    this.rootView = rootView;
    this.areaEt = areaEt;
    this.btnNext = btnNext;
    this.groupOther = groupOther;
    this.left = left;
    this.loginAuth = loginAuth;
    this.loginWechat = loginWechat;
    this.right = right;
    this.secretView = secretView;
    this.switchEnv = switchEnv;
    this.textOther = textOther;
    this.zTitle = zTitle;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attaching, so the root's layout_ attributes get no container to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated QMUILinearLayout; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This throws NullPointerException for the first absent id in lookup order, or
   * ClassCastException when the root is not a QMUILinearLayout or a view under an id has another
   * class.
   */
  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.areaEt;
      RegionEditText areaEt = ViewBindings.findChildViewById(rootView, id);
      if (areaEt == null) {
        break missingId;
      }

      id = R.id.btn_next;
      QMUIRoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.group_other;
      Group groupOther = ViewBindings.findChildViewById(rootView, id);
      if (groupOther == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.login_auth;
      ImageView loginAuth = ViewBindings.findChildViewById(rootView, id);
      if (loginAuth == null) {
        break missingId;
      }

      id = R.id.login_wechat;
      ImageView loginWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.secret_view;
      SecretCheckBoxView secretView = ViewBindings.findChildViewById(rootView, id);
      if (secretView == null) {
        break missingId;
      }

      id = R.id.switch_env;
      TextView switchEnv = ViewBindings.findChildViewById(rootView, id);
      if (switchEnv == null) {
        break missingId;
      }

      id = R.id.text_other;
      TextView textOther = ViewBindings.findChildViewById(rootView, id);
      if (textOther == null) {
        break missingId;
      }

      // zTitle is last in lookup order, so it is reported only when every earlier id was found.
      id = R.id.zTitle;
      ZTitleView zTitle = ViewBindings.findChildViewById(rootView, id);
      if (zTitle == null) {
        break missingId;
      }

      // This runs only after all eleven lookups succeeded; the cast ties the binding to layouts
      // whose top element is a QMUILinearLayout.
      return new FragmentPhoneBinding((QMUILinearLayout) rootView, areaEt, btnNext, groupOther,
          left, loginAuth, loginWechat, right, secretView, switchEnv, textOther, zTitle);
    }
    // getResourceName yields the package:type/entry form, so the message shows the XML id rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
