/*
 * Holds typed references to the views of the dialog_img_captcha layout: four EditText fields, a
 * hint text, an image, a title and two Buttons under a LinearLayout root. inflate builds the tree
 * and passes it to bind. bind finds each required view by ID, fails on the first one missing, and
 * builds the binding only when all nine are found. The fields are final and are set once in the
 * constructor.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class DialogImgCaptchaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The first of four separate EditText fields. bind checks them in order, captcha1 through
   * captcha4.
   */
  @NonNull
  public final EditText captcha1Et;

  @NonNull
  public final EditText captcha2Et;

  @NonNull
  public final EditText captcha3Et;

  @NonNull
  public final EditText captcha4Et;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView imgCaptchaIv;

  /**
   * Declared as a Button, so bind expects the view with ID negative_tv in this layout to be a
   * Button; positiveTv below is the same.
   */
  @NonNull
  public final Button negativeTv;

  @NonNull
  public final Button positiveTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Each argument comes from bind, which has checked every view for null before this call.
   */
  public DialogImgCaptchaBinding(@NonNull LinearLayout rootView, @NonNull EditText captcha1Et,
      @NonNull EditText captcha2Et, @NonNull EditText captcha3Et, @NonNull EditText captcha4Et,
      @NonNull TextView hintTv, @NonNull ImageView imgCaptchaIv, @NonNull Button negativeTv,
      @NonNull Button positiveTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.captcha1Et = captcha1Et;
    this.captcha2Et = captcha2Et;
    this.captcha3Et = captcha3Et;
    this.captcha4Et = captcha4Et;
    this.hintTv = hintTv;
    this.imgCaptchaIv = imgCaptchaIv;
    this.negativeTv = negativeTv;
    this.positiveTv = positiveTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The explicit addView below does that, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_img_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgCaptchaBinding bind(@NonNull View rootView) {
    // Example: if captcha3_et is absent, the captcha1 and captcha2 lookups succeed, the third
    // returns null, and the break leaves id equal to R.id.captcha3_et for the error below.
    int id;
    missingId: {
      id = R.id.captcha1_et;
      EditText captcha1Et = ViewBindings.findChildViewById(rootView, id);
      if (captcha1Et == null) {
        break missingId;
      }

      id = R.id.captcha2_et;
      EditText captcha2Et = ViewBindings.findChildViewById(rootView, id);
      if (captcha2Et == null) {
        break missingId;
      }

      id = R.id.captcha3_et;
      EditText captcha3Et = ViewBindings.findChildViewById(rootView, id);
      if (captcha3Et == null) {
        break missingId;
      }

      id = R.id.captcha4_et;
      EditText captcha4Et = ViewBindings.findChildViewById(rootView, id);
      if (captcha4Et == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.img_captcha_iv;
      ImageView imgCaptchaIv = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptchaIv == null) {
        break missingId;
      }

      id = R.id.negative_tv;
      Button negativeTv = ViewBindings.findChildViewById(rootView, id);
      if (negativeTv == null) {
        break missingId;
      }

      id = R.id.positive_tv;
      Button positiveTv = ViewBindings.findChildViewById(rootView, id);
      if (positiveTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new DialogImgCaptchaBinding((LinearLayout) rootView, captcha1Et, captcha2Et,
          captcha3Et, captcha4Et, hintTv, imgCaptchaIv, negativeTv, positiveTv, titleTv);
    }
    // getResourceName gives the full resource name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
