/*
 * Binds the service_component_house layout into a holder with its QMUIRoundConstraintLayout root
 * plus nine child views: two QMUIRoundButtons, three function TextViews, two ConstraintLayout
 * sections, a ScrollGridView and info and title TextViews. inflate builds the layout and passes
 * its root to bind, which looks up the nine ids one after another in alphabetical order of id and
 * throws on the first one that is absent. Construction happens only after all lookups succeed, so
 * any instance built by bind holds a complete set of non-null references that callers can use
 * without checks.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;
import com.aldemex.activity.common.widget.view.ScrollGridView;

public final class ServiceComponentHouseBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton confirmButton;

  @NonNull
  public final QMUIRoundButton functionInfoButton;

  @NonNull
  public final TextView functionInfoText;

  @NonNull
  public final ConstraintLayout functionLayout;

  @NonNull
  public final TextView functionTitleText;

  @NonNull
  public final ScrollGridView gridView;

  @NonNull
  public final ConstraintLayout houseLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor stores what it is given without checks; the non-null guarantee comes only from
   * bind, so direct callers must supply real views.
   */
  public ServiceComponentHouseBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull QMUIRoundButton confirmButton, @NonNull QMUIRoundButton functionInfoButton,
      @NonNull TextView functionInfoText, @NonNull ConstraintLayout functionLayout,
      @NonNull TextView functionTitleText, @NonNull ScrollGridView gridView,
      @NonNull ConstraintLayout houseLayout, @NonNull TextView infoText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.functionInfoButton = functionInfoButton;
    this.functionInfoText = functionInfoText;
    this.functionLayout = functionLayout;
    this.functionTitleText = functionTitleText;
    this.gridView = gridView;
    this.houseLayout = houseLayout;
    this.infoText = infoText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceComponentHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceComponentHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches the view; attachment is
    // left to the check below.
    View root = inflater.inflate(R.layout.service_component_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceComponentHouseBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when the block is left by break the id belongs to the
    // failed lookup; if house_layout is missing, the six earlier lookups have succeeded, info_tv
    // and title_tv are skipped, and the message names house_layout.
    missingId: {
      id = R.id.confirm_btn;
      QMUIRoundButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.function_info_btn;
      QMUIRoundButton functionInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (functionInfoButton == null) {
        break missingId;
      }

      id = R.id.function_info_tv;
      TextView functionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (functionInfoText == null) {
        break missingId;
      }

      id = R.id.function_layout;
      // Nested sections are found by id like any other child, so if the layout no longer contains
      // a view with this id, every bind of this layout throws here.
      ConstraintLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.function_title_tv;
      TextView functionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (functionTitleText == null) {
        break missingId;
      }

      id = R.id.grid_view;
      ScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.house_layout;
      ConstraintLayout houseLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseLayout == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the two QMUIRoundButtons and the
      // several TextViews share types, so a swapped pair would still compile and bind the wrong
      // views.
      return new ServiceComponentHouseBinding((QMUIRoundConstraintLayout) rootView, confirmButton,
          functionInfoButton, functionInfoText, functionLayout, functionTitleText, gridView,
          houseLayout, infoText, titleText);
    }
    // Reached only through a break; getResourceName converts the saved id into a name of the form
    // package:id/house_layout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
