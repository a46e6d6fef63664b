/*
 * Binds the round_picker_view layout: a ConstraintLayout root with title, cancel and submit texts,
 * a rounded top bar, three WheelView columns and a LinearLayout container. bind looks up each
 * child in a fixed order, stops at the first one that is missing and throws with that view's
 * resource name, so a returned binding never holds a null field. rrLayout is not looked up but
 * taken from the root, so rrLayout and rootView refer to the same view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class RoundPickerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout rrLayout;

  /**
   * Typed as the app's own QMUIRoundConstraintLayout from common.widget.view, not a QMUI library
   * class.
   */
  @NonNull
  public final QMUIRoundConstraintLayout rvTopbar;

  @NonNull
  public final TextView titleTv;

  public RoundPickerViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSubmit, @NonNull WheelView options1, @NonNull WheelView options2,
      @NonNull WheelView options3, @NonNull LinearLayout optionspicker,
      @NonNull ConstraintLayout rrLayout, @NonNull QMUIRoundConstraintLayout rvTopbar,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.rrLayout = rrLayout;
    this.rvTopbar = rvTopbar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.round_picker_view, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundPickerViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the id that failed; e.g. if
    // options1 and options2 exist but options3 does not, the message names options3.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      // rrLayout is the root view itself, so it is cast rather than found; findChildViewById
      // searches only below rootView. A non-ConstraintLayout root throws ClassCastException here,
      // before rv_topbar is checked.
      ConstraintLayout rrLayout = (ConstraintLayout) rootView;

      id = R.id.rv_topbar;
      QMUIRoundConstraintLayout rvTopbar = ViewBindings.findChildViewById(rootView, id);
      if (rvTopbar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Every local is non-null at this point, since each failed lookup left the block.
      return new RoundPickerViewBinding((ConstraintLayout) rootView, btnCancel, btnSubmit, options1,
          options2, options3, optionspicker, rrLayout, rvTopbar, titleTv);
    }
    // Reached only through a break; getResourceName turns the failing int id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
