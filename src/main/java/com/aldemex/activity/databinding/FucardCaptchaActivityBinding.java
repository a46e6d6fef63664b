/*
 * Binds the fucard_captcha_activity layout, a NestedScrollView root holding a Button and two
 * included layouts. bind finds each included root by ID and wraps it in that layout's own binding,
 * so callers reach the inner views through passwordView and phoneCaptchaView. Lookups run in the
 * order password_view, pay_btn, phone_captcha_view, and a missing one throws a
 * NullPointerException naming it.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class FucardCaptchaActivityBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * A nested binding object rather than a view, built from the view found under password_view.
   */
  @NonNull
  public final PasswordInputLayoutBinding passwordView;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final PhoneCaptchaLayoutBinding phoneCaptchaView;

  public FucardCaptchaActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull PasswordInputLayoutBinding passwordView, @NonNull Button payBtn,
      @NonNull PhoneCaptchaLayoutBinding phoneCaptchaView) {
    this.rootView = rootView;
    this.passwordView = passwordView;
    this.payBtn = payBtn;
    this.phoneCaptchaView = phoneCaptchaView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FucardCaptchaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FucardCaptchaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fucard_captcha_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FucardCaptchaActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.password_view;
      // Found as plain View because only the nested binding needs its concrete type.
      View passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }
      // The nested bind runs before pay_btn is looked up, so any exception it throws surfaces
      // first, even when pay_btn is also missing.
      PasswordInputLayoutBinding binding_passwordView = PasswordInputLayoutBinding.bind(passwordView);

      id = R.id.pay_btn;
      Button payBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.phone_captcha_view;
      View phoneCaptchaView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCaptchaView == null) {
        break missingId;
      }
      PhoneCaptchaLayoutBinding binding_phoneCaptchaView = PhoneCaptchaLayoutBinding.bind(phoneCaptchaView);

      return new FucardCaptchaActivityBinding((NestedScrollView) rootView, binding_passwordView,
          payBtn, binding_phoneCaptchaView);
    }
    // id holds whichever of the three outer IDs failed; exceptions from the nested bind calls
    // propagate directly and do not pass through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
