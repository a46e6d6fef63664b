/*
 * Binds item_access_control, whose root is a QMUIRoundConstraintLayout holding a round button, a
 * Lottie animation view, an image view and a title text. The root is exposed twice, as rootView
 * and as layout, and both fields refer to the same object. inflate creates the tree and passes it
 * to bind. bind resolves the children in a fixed order and throws a NullPointerException naming
 * the first id it cannot find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class ItemAccessControlBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnNear;

  @NonNull
  public final LottieAnimationView iconOpening;

  @NonNull
  public final ImageView imageNormal;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final QMUIRoundConstraintLayout layout;

  @NonNull
  public final TextView textTitle;

  public ItemAccessControlBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull QMUIRoundButton btnNear, @NonNull LottieAnimationView iconOpening,
      @NonNull ImageView imageNormal, @NonNull QMUIRoundConstraintLayout layout,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnNear = btnNear;
    this.iconOpening = iconOpening;
    this.imageNormal = imageNormal;
    this.layout = layout;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccessControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccessControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching, when asked for, is done separately below
    // so it cannot happen twice.
    View root = inflater.inflate(R.layout.item_access_control, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccessControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_near;
      // The lookup order (btn_near, icon_opening, image_normal, text_title) decides which id is
      // reported when several are missing.
      QMUIRoundButton btnNear = ViewBindings.findChildViewById(rootView, id);
      if (btnNear == null) {
        break missingId;
      }

      id = R.id.icon_opening;
      LottieAnimationView iconOpening = ViewBindings.findChildViewById(rootView, id);
      if (iconOpening == null) {
        break missingId;
      }

      id = R.id.image_normal;
      ImageView imageNormal = ViewBindings.findChildViewById(rootView, id);
      if (imageNormal == null) {
        break missingId;
      }

      // The root itself serves as layout, so no lookup can fail here. The cast throws a
      // ClassCastException if the root has another type. id is reassigned before the next break,
      // so the error message stays accurate.
      QMUIRoundConstraintLayout layout = (QMUIRoundConstraintLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemAccessControlBinding((QMUIRoundConstraintLayout) rootView, btnNear,
          iconOpening, imageNormal, layout, textTitle);
    }
    // Builds the message from the last id tried, for example the full resource name of text_title
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
