/*
 * Binds the phone_captcha_layout resource: a LinearLayout root holding a hint TextView and a
 * VsEditText input. inflate builds the tree, and bind looks up hint_tv then phone_vet, failing
 * with a NullPointerException that names the first one it cannot find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.VsEditText;

public final class PhoneCaptchaLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final VsEditText phoneVet;

  public PhoneCaptchaLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView hintTv,
      @NonNull VsEditText phoneVet) {
    this.rootView = rootView;
    this.hintTv = hintTv;
    this.phoneVet = phoneVet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCaptchaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCaptchaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phone_captcha_layout, parent, false);
    // When attachToParent is true the parent must be non-null. The view was inflated detached, so
    // it is added here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCaptchaLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.phone_vet;
      // The lookup result is assigned straight to VsEditText, so a view with this id of another
      // type would fail with ClassCastException rather than take the missing-view path.
      VsEditText phoneVet = ViewBindings.findChildViewById(rootView, id);
      if (phoneVet == null) {
        break missingId;
      }

      // Built only after both lookups return non-null; the root must be a LinearLayout.
      return new PhoneCaptchaLayoutBinding((LinearLayout) rootView, hintTv, phoneVet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
