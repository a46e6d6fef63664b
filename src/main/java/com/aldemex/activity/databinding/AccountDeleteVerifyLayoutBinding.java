/*
 * Binds a scrolling verification layout holding a phone input field and an included captcha
 * section, which is wrapped in a nested LayoutGetCaptchaBinding. bind finds the section's view by
 * id, passes it to that binding's bind, and only then looks up the phone field. Anything the
 * nested bind throws therefore propagates before phone_vet is checked.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.VsEditText;

public final class AccountDeleteVerifyLayoutBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Holds a binding object rather than a view, built from the view found under phone_sms_view.
   */
  @NonNull
  public final LayoutGetCaptchaBinding phoneSmsView;

  @NonNull
  public final VsEditText phoneVet;

  public AccountDeleteVerifyLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutGetCaptchaBinding phoneSmsView, @NonNull VsEditText phoneVet) {
    this.rootView = rootView;
    this.phoneSmsView = phoneSmsView;
    this.phoneVet = phoneVet;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeleteVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDeleteVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_delete_verify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDeleteVerifyLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with that view's id in id.
    int id;
    missingId: {
      id = R.id.phone_sms_view;
      // Looked up as a plain View with no narrowing cast, then passed whole to
      // LayoutGetCaptchaBinding.bind.
      View phoneSmsView = ViewBindings.findChildViewById(rootView, id);
      if (phoneSmsView == null) {
        break missingId;
      }
      LayoutGetCaptchaBinding binding_phoneSmsView = LayoutGetCaptchaBinding.bind(phoneSmsView);

      id = R.id.phone_vet;
      VsEditText phoneVet = ViewBindings.findChildViewById(rootView, id);
      if (phoneVet == null) {
        break missingId;
      }

      // Both lookups succeeded to get here; the cast throws ClassCastException if the root is not
      // a NestedScrollView.
      return new AccountDeleteVerifyLayoutBinding((NestedScrollView) rootView,
          binding_phoneSmsView, phoneVet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
