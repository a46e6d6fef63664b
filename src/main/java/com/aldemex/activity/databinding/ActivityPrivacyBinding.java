/*
 * Wraps the privacy layout, whose root is a ConstraintLayout holding two round buttons, an icon,
 * an action row, and two text views. Both inflate overloads inflate the layout and pass it to
 * bind, which fills every field or throws. The layout ids use a type-first naming (btn_agree,
 * text_title), while the fields put the type last. Error messages therefore show the resource name
 * rather than the field name.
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

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.btn_agree; a missing view is reported under that id, not under agreeBtn.
   */
  @NonNull
  public final QMUIRoundButton agreeBtn;

  @NonNull
  public final QMUIRoundButton disagreeBtn;

  @NonNull
  public final ImageView iconImage;

  /**
   * Bound from R.id.layout_action.
   */
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView titleText;

  public ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton agreeBtn, @NonNull QMUIRoundButton disagreeBtn,
      @NonNull ImageView iconImage, @NonNull LinearLayout actionLayout,
      @NonNull TextView privacyText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.disagreeBtn = disagreeBtn;
    this.iconImage = iconImage;
    this.actionLayout = actionLayout;
    this.privacyText = privacyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; parent only supplies layout params, and must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_agree;
      // findChildViewById casts its result to QMUIRoundButton, so a plain view carrying this id
      // throws ClassCastException rather than the missing-view error.
      QMUIRoundButton agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      QMUIRoundButton disagreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (disagreeBtn == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and it runs only after all
      // six lookups succeed.
      return new ActivityPrivacyBinding((ConstraintLayout) rootView, agreeBtn, disagreeBtn,
          iconImage, actionLayout, privacyText, titleText);
    }
    // Produces a name such as "com.aldemex.activity:id/text_privacy", which is the name shown when
    // privacyText cannot be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
