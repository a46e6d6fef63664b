/*
 * Wraps the fragment_choice layout in an object with one final field per view the code uses. The
 * root is a QMUILinearLayout containing two QMUIConstraintLayout containers, a lock image and a
 * phone image. It also has title and subtitle texts for the phone and pwd groups and an appeal
 * text. Callers get an instance either by inflating through an inflate overload or by binding an
 * existing root. Both routes funnel into bind, which resolves all nine children before building
 * the object and throws at the first one it cannot find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.aldemex.activity.R;

public final class FragmentChoiceBinding implements ViewBinding {
  /**
   * The root that getRoot hands back; bind only succeeds if the inflated root really is a
   * QMUILinearLayout.
   */
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final QMUIConstraintLayout phoneLayout;

  @NonNull
  public final QMUIConstraintLayout pwdLayout;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final TextView phoneSubText;

  @NonNull
  public final TextView phoneTitleText;

  @NonNull
  public final TextView pwdSubText;

  @NonNull
  public final TextView pwdTitleText;

  @NonNull
  public final TextView appealText;

  /**
   * Stores the ten views exactly as passed. The non-null guarantee comes from bind, which reaches
   * this constructor only after every lookup has succeeded.
   */
  public FragmentChoiceBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIConstraintLayout phoneLayout, @NonNull QMUIConstraintLayout pwdLayout,
      @NonNull ImageView lockImage, @NonNull ImageView phoneImage, @NonNull TextView phoneSubText,
      @NonNull TextView phoneTitleText, @NonNull TextView pwdSubText,
      @NonNull TextView pwdTitleText, @NonNull TextView appealText) {
    this.rootView = rootView;
    this.phoneLayout = phoneLayout;
    this.pwdLayout = pwdLayout;
    this.lockImage = lockImage;
    this.phoneImage = phoneImage;
    this.phoneSubText = phoneSubText;
    this.phoneTitleText = phoneTitleText;
    this.pwdSubText = pwdSubText;
    this.pwdTitleText = pwdTitleText;
    this.appealText = appealText;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than parent. When attachToParent is
    // true the view is added to parent manually, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in a fixed order, each preceded by an id assignment. Example: if R.id.lock
    // is absent, phoneLayout and pwdLayout are found, the lock lookup returns null, id remains
    // R.id.lock, and control leaves the block without touching the later six ids.
    missingId: {
      id = R.id.layout_phone;
      QMUIConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.layout_pwd;
      QMUIConstraintLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.phone_sub;
      TextView phoneSubText = ViewBindings.findChildViewById(rootView, id);
      if (phoneSubText == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitleText = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleText == null) {
        break missingId;
      }

      id = R.id.pwd_sub;
      TextView pwdSubText = ViewBindings.findChildViewById(rootView, id);
      if (pwdSubText == null) {
        break missingId;
      }

      id = R.id.pwd_title;
      TextView pwdTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pwdTitleText == null) {
        break missingId;
      }

      id = R.id.text_appeal;
      TextView appealText = ViewBindings.findChildViewById(rootView, id);
      if (appealText == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order. Two pairs share a type
      // (the QMUIConstraintLayout containers, the ImageViews), and the texts are all TextViews, so
      // a swap here would still compile.
      return new FragmentChoiceBinding((QMUILinearLayout) rootView, phoneLayout, pwdLayout,
          lockImage, phoneImage, phoneSubText, phoneTitleText, pwdSubText, pwdTitleText, appealText);
    }
    // Reached only through a break, with id naming the missing child; getResourceName makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
