/*
 * Wraps layout_get_captcha, a LinearLayout root holding a VsEditText and a nested LinearLayout
 * found by captcha_vet and voice_captcha_ll. The inflate overloads build the tree and delegate to
 * bind. bind resolves both children in that order and throws an exception naming the first one
 * that is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.VsEditText;

public final class LayoutGetCaptchaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VsEditText captchaVet;

  @NonNull
  public final LinearLayout voiceCaptchaLl;

  public LayoutGetCaptchaBinding(@NonNull LinearLayout rootView, @NonNull VsEditText captchaVet,
      @NonNull LinearLayout voiceCaptchaLl) {
    this.rootView = rootView;
    this.captchaVet = captchaVet;
    this.voiceCaptchaLl = voiceCaptchaLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGetCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params even though attaching is deferred to addView
    // below. That call requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_get_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGetCaptchaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.captcha_vet;
      VsEditText captchaVet = ViewBindings.findChildViewById(rootView, id);
      if (captchaVet == null) {
        break missingId;
      }

      id = R.id.voice_captcha_ll;
      // The nested LinearLayout is found the same way as any other child, so it must carry this id
      // somewhere below the root.
      LinearLayout voiceCaptchaLl = ViewBindings.findChildViewById(rootView, id);
      if (voiceCaptchaLl == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new LayoutGetCaptchaBinding((LinearLayout) rootView, captchaVet, voiceCaptchaLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
