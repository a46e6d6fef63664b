/*
 * Binds the phone captcha and password layout: a NestedScrollView root with a check box, a button,
 * a protocol row and its text, plus three included sub-layouts. For plain views, bind stores the
 * view it finds. For each included sub-layout, it first finds the include's root view by id, then
 * passes that view to the sub-layout's own binding class and stores the nested binding. As
 * elsewhere, the first id not found ends the lookups and is named in a NullPointerException.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class LayoutPhoneCaptchaPasswordBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button contentBtn;

  /**
   * Holds a nested binding rather than a view; its root is reached through getRoot() and its
   * children through its own fields.
   */
  @NonNull
  public final PasswordInputLayoutBinding passwordView;

  @NonNull
  public final PhoneCaptchaLayoutBinding phoneCaptchaView;

  @NonNull
  public final LayoutGetCaptchaBinding phoneSmsView;

  @NonNull
  public final LinearLayout serviceProtocolLl;

  @NonNull
  public final TextView serviceProtocolTv;

  /**
   * Takes already-built nested bindings, so a caller skipping bind must bind each included layout
   * itself.
   */
  public LayoutPhoneCaptchaPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox checkBox, @NonNull Button contentBtn,
      @NonNull PasswordInputLayoutBinding passwordView,
      @NonNull PhoneCaptchaLayoutBinding phoneCaptchaView,
      @NonNull LayoutGetCaptchaBinding phoneSmsView, @NonNull LinearLayout serviceProtocolLl,
      @NonNull TextView serviceProtocolTv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentBtn = contentBtn;
    this.passwordView = passwordView;
    this.phoneCaptchaView = phoneCaptchaView;
    this.phoneSmsView = phoneSmsView;
    this.serviceProtocolLl = serviceProtocolLl;
    this.serviceProtocolTv = serviceProtocolTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneCaptchaPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneCaptchaPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true it must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.layout_phone_captcha_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneCaptchaPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // check_box is searched first, so a layout lacking every view reports check_box.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.content_btn;
      Button contentBtn = ViewBindings.findChildViewById(rootView, id);
      if (contentBtn == null) {
        break missingId;
      }

      id = R.id.password_view;
      // The include is found as a plain View because only its presence is needed here; its typed
      // children come from the nested bind call that follows.
      View passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets an existing view; anything
      // it cannot resolve inside the include is left to that class's bind and is not reported by
      // this method's missingId block.
      PasswordInputLayoutBinding binding_passwordView = PasswordInputLayoutBinding.bind(passwordView);

      id = R.id.phone_captcha_view;
      View phoneCaptchaView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCaptchaView == null) {
        break missingId;
      }
      PhoneCaptchaLayoutBinding binding_phoneCaptchaView = PhoneCaptchaLayoutBinding.bind(phoneCaptchaView);

      id = R.id.phone_sms_view;
      View phoneSmsView = ViewBindings.findChildViewById(rootView, id);
      if (phoneSmsView == null) {
        break missingId;
      }
      LayoutGetCaptchaBinding binding_phoneSmsView = LayoutGetCaptchaBinding.bind(phoneSmsView);

      id = R.id.service_protocol_ll;
      LinearLayout serviceProtocolLl = ViewBindings.findChildViewById(rootView, id);
      if (serviceProtocolLl == null) {
        break missingId;
      }

      id = R.id.service_protocol_tv;
      TextView serviceProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceProtocolTv == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for the cast; the three nested bindings are passed in,
      // not their root views.
      return new LayoutPhoneCaptchaPasswordBinding((NestedScrollView) rootView, checkBox,
          contentBtn, binding_passwordView, binding_phoneCaptchaView, binding_phoneSmsView,
          serviceProtocolLl, serviceProtocolTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
