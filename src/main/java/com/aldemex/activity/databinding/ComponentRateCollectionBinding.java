/*
 * Wraps the component_rate_collection layout, whose root is a QMUIRoundConstraintLayout with a
 * join button, a close image and title and subtitle text views. inflate creates the root and hands
 * it to bind. bind resolves btn_join, image_close, text_subTitle and text_title in that order and
 * stops at the first one absent, naming it in a NullPointerException. rootView and rootLayout are
 * the same root object under two names.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class ComponentRateCollectionBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton joinButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final QMUIRoundConstraintLayout rootLayout;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  public ComponentRateCollectionBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull QMUIRoundButton joinButton, @NonNull ImageView closeImage,
      @NonNull QMUIRoundConstraintLayout rootLayout, @NonNull TextView subTitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.joinButton = joinButton;
    this.closeImage = closeImage;
    this.rootLayout = rootLayout;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRateCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRateCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflater call, and parent only supplies layout params;
    // when attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_rate_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRateCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_join;
      QMUIRoundButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing btn_join or image_close is reported first, but
      // if both exist and the root is some other type, ClassCastException is thrown before
      // text_subTitle or text_title are checked.
      QMUIRoundConstraintLayout rootLayout = (QMUIRoundConstraintLayout) rootView;

      id = R.id.text_subTitle;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ComponentRateCollectionBinding((QMUIRoundConstraintLayout) rootView, joinButton,
          closeImage, rootLayout, subTitleText, titleText);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, so a
    // missing title view yields a message ending in text_title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
