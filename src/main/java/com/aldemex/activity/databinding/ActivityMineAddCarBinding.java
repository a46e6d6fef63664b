/*
 * Binds the activity_mine_add_car layout, which holds eight single-field text inputs, a
 * KeyboardView, the LinearLayout containing the inputs, a tips TextView and a RelativeLayout root.
 * inflate produces the tree and bind resolves each required child by id in a fixed order, stopping
 * at the first one that is absent. The root is exposed both as rootView and as rootLayout, and
 * these are one object. The constructor does no checking of its own, so bind is the step that
 * guarantees every field is non-null.
 */
package com.aldemex.activity.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

/**
 * 添加车牌号
 */
public final class ActivityMineAddCarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText licenseInput1;

  @NonNull
  public final EditText licenseInput2;

  @NonNull
  public final EditText licenseInput3;

  @NonNull
  public final EditText licenseInput4;

  @NonNull
  public final EditText licenseInput5;

  @NonNull
  public final EditText licenseInput6;

  @NonNull
  public final EditText licenseInput7;

  @NonNull
  public final EditText licenseInput8;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final LinearLayout licenseInputContent;

  @NonNull
  public final TextView tipsText;

  /**
   * Same RelativeLayout instance as rootView; bind casts the root once for each field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Stores the references as given; callers other than bind must supply all thirteen views
   * themselves.
   */
  public ActivityMineAddCarBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText licenseInput1, @NonNull EditText licenseInput2,
      @NonNull EditText licenseInput3, @NonNull EditText licenseInput4,
      @NonNull EditText licenseInput5, @NonNull EditText licenseInput6,
      @NonNull EditText licenseInput7, @NonNull EditText licenseInput8,
      @NonNull KeyboardView keyboardView, @NonNull LinearLayout licenseInputContent,
      @NonNull TextView tipsText, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.licenseInput1 = licenseInput1;
    this.licenseInput2 = licenseInput2;
    this.licenseInput3 = licenseInput3;
    this.licenseInput4 = licenseInput4;
    this.licenseInput5 = licenseInput5;
    this.licenseInput6 = licenseInput6;
    this.licenseInput7 = licenseInput7;
    this.licenseInput8 = licenseInput8;
    this.keyboardView = keyboardView;
    this.licenseInputContent = licenseInputContent;
    this.tipsText = tipsText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params and the explicit
    // addView below performs any attaching.
    View root = inflater.inflate(R.layout.activity_mine_add_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAddCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The eight inputs are checked first, then the keyboard, the input container and the tips
    // text; if several views are absent, only the first in this order is reported.
    missingId: {
      // Each lookup is a descendant search from the root; a null result stores that id and jumps
      // straight to the throw after the block.
      EditText licenseInput1 = ViewBindings.findChildViewById(rootView, R.id.et_car_license_inputbox1);
      if (licenseInput1 == null) {
        id = R.id.et_car_license_inputbox1;
        break missingId;
      }

      EditText licenseInput2 = ViewBindings.findChildViewById(rootView, R.id.et_car_license_inputbox2);
      if (licenseInput2 == null) {
        id = R.id.et_car_license_inputbox2;
        break missingId;
      }

      EditText licenseInput3 = ViewBindings.findChildViewById(rootView, R.id.et_car_license_inputbox3);
      if (licenseInput3 == null) {
        id = R.id.et_car_license_inputbox3;
        break missingId;
      }

      EditText licenseInput4 = ViewBindings.findChildViewById(rootView, R.id.et_car_license_inputbox4);
      if (licenseInput4 == null) {
        id = R.id.et_car_license_inputbox4;
        break missingId;
      }

      EditText licenseInput5 = ViewBindings.findChildViewById(rootView, R.id.et_car_license_inputbox5);
      if (licenseInput5 == null) {
        id = R.id.et_car_license_inputbox5;
        break missingId;
      }

      EditText licenseInput6 = ViewBindings.findChildViewById(rootView, R.id.et_car_license_inputbox6);
      if (licenseInput6 == null) {
        id = R.id.et_car_license_inputbox6;
        break missingId;
      }

      EditText licenseInput7 = ViewBindings.findChildViewById(rootView, R.id.et_car_license_inputbox7);
      if (licenseInput7 == null) {
        id = R.id.et_car_license_inputbox7;
        break missingId;
      }

      EditText licenseInput8 = ViewBindings.findChildViewById(rootView, R.id.et_car_license_inputbox8);
      if (licenseInput8 == null) {
        id = R.id.et_car_license_inputbox8;
        break missingId;
      }

      // KeyboardView is the platform android.inputmethodservice class, so the layout must declare
      // that type under this id.
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, R.id.keyboard_view);
      if (keyboardView == null) {
        id = R.id.keyboard_view;
        break missingId;
      }

      LinearLayout licenseInputContent = ViewBindings.findChildViewById(rootView, R.id.ll_license_input_boxes_content);
      if (licenseInputContent == null) {
        id = R.id.ll_license_input_boxes_content;
        break missingId;
      }

      TextView tipsText = ViewBindings.findChildViewById(rootView, R.id.tvTips);
      if (tipsText == null) {
        id = R.id.tvTips;
        break missingId;
      }

      // The cast comes after every lookup, so a wrong root type surfaces as ClassCastException
      // only once all children were found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivityMineAddCarBinding((RelativeLayout) rootView, licenseInput1, licenseInput2,
          licenseInput3, licenseInput4, licenseInput5, licenseInput6, licenseInput7, licenseInput8,
          keyboardView, licenseInputContent, tipsText, rootLayout);
    }
    // For example, if the fifth input is absent, id holds R.id.et_car_license_inputbox5 and the
    // message ends in id/et_car_license_inputbox5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
