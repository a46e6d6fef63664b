/*
 * Binds the fragment_car_bills layout to typed fields. Its root is the app's own
 * QMUIRoundConstraintLayout, and it holds a car number text, a check-car description text, two
 * linear layouts and a middle line image. inflate builds the views from the layout resource and
 * hands the root to bind. bind resolves the five children in a fixed order and builds the
 * instance, or throws with the first id it could not resolve. All fields are final and set only by
 * the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class FragmentCarBillsBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final TextView carNumberText;

  @NonNull
  public final TextView checkCarDescText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout downPartLayout;

  @NonNull
  public final ImageView lineMiddleImage;

  public FragmentCarBillsBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull TextView carNumberText, @NonNull TextView checkCarDescText,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout downPartLayout,
      @NonNull ImageView lineMiddleImage) {
    this.rootView = rootView;
    this.carNumberText = carNumberText;
    this.checkCarDescText = checkCarDescText;
    this.contentLayout = contentLayout;
    this.downPartLayout = downPartLayout;
    this.lineMiddleImage = lineMiddleImage;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_bills, parent, false);
    // The view is added here and not by the inflater, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarBillsBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this labeled block to the throw below; only a complete set
    // of five views reaches the constructor. Example: if content_ll is absent, both text views are
    // found first, id is R.id.content_ll at the break, and the exception message ends with that
    // id's resource name.
    missingId: {
      id = R.id.car_number_tv;
      TextView carNumberText = ViewBindings.findChildViewById(rootView, id);
      if (carNumberText == null) {
        break missingId;
      }

      id = R.id.check_car_desc_tv;
      TextView checkCarDescText = ViewBindings.findChildViewById(rootView, id);
      if (checkCarDescText == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.down_part_ll;
      LinearLayout downPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (downPartLayout == null) {
        break missingId;
      }

      id = R.id.line_middle_img;
      ImageView lineMiddleImage = ViewBindings.findChildViewById(rootView, id);
      if (lineMiddleImage == null) {
        break missingId;
      }

      // The cast expects the bound root to be a QMUIRoundConstraintLayout; any other root type
      // gives a ClassCastException here, after every child was already found.
      return new FragmentCarBillsBinding((QMUIRoundConstraintLayout) rootView, carNumberText,
          checkCarDescText, contentLayout, downPartLayout, lineMiddleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
