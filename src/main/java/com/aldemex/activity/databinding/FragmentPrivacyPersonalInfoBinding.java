/*
 * Holds direct references to the views of the fragment_privacy_personal_info layout: icon, title,
 * body text and an action row with two buttons. The inflate overloads create the tree and pass it
 * to bind. bind looks up every child by ID and builds the holder only when all are present,
 * throwing with the name of the first absent one. Unlike the plain privacy layout, both the agree
 * and disagree controls must be QMUIRoundButton instances, and the root must be a
 * ConstraintLayout.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class FragmentPrivacyPersonalInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAgree;

  @NonNull
  public final QMUIRoundButton btnDisagree;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textTitle;

  /**
   * Takes the references unchecked. Callers should go through bind so that every field really is
   * present and correctly typed.
   */
  public FragmentPrivacyPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnAgree, @NonNull QMUIRoundButton btnDisagree,
      @NonNull ImageView imageIcon, @NonNull LinearLayout layoutAction,
      @NonNull TextView textPrivacy, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.imageIcon = imageIcon;
    this.layoutAction = layoutAction;
    this.textPrivacy = textPrivacy;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout parameters only, and attachment is done explicitly
    // afterwards. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_privacy_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking on the first null leaves the missing view's
    // ID for the message, and no further lookups run.
    missingId: {
      id = R.id.btn_agree;
      QMUIRoundButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      // The result is assigned to a QMUIRoundButton, so a layout that declares btn_disagree as a
      // plain TextView fails here with ClassCastException rather than a null.
      QMUIRoundButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Built only after all six lookups succeed. The root cast requires a ConstraintLayout.
      return new FragmentPrivacyPersonalInfoBinding((ConstraintLayout) rootView, btnAgree,
          btnDisagree, imageIcon, layoutAction, textPrivacy, textTitle);
    }
    // The ID is turned into its resource name so the failure names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
