/*
 * Holds the views of check_code_fragment: a LinearLayout root with a QMUI round button, two
 * VsEditText fields and a service text. Callers either inflate through one of the inflate
 * overloads or wrap an existing view with bind. inflate routes into bind, so both paths run the
 * same lookups. bind resolves the four children in field order and fails on the first one it
 * cannot find.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.VsEditText;

public final class CheckCodeFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btn;

  @NonNull
  public final VsEditText captchaVet;

  @NonNull
  public final VsEditText passwordVsEditText;

  @NonNull
  public final TextView serviceTv;

  public CheckCodeFragmentBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btn,
      @NonNull VsEditText captchaVet, @NonNull VsEditText passwordVsEditText,
      @NonNull TextView serviceTv) {
    this.rootView = rootView;
    this.btn = btn;
    this.captchaVet = captchaVet;
    this.passwordVsEditText = passwordVsEditText;
    this.serviceTv = serviceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckCodeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and leaves the labeled block on null, so the code after
    // the block always sees the ID that was missing. With captcha_vet and serviceTv both absent,
    // only captcha_vet is reported.
    missingId: {
      id = R.id.btn;
      QMUIRoundButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.captcha_vet;
      VsEditText captchaVet = ViewBindings.findChildViewById(rootView, id);
      if (captchaVet == null) {
        break missingId;
      }

      id = R.id.passwordVsEditText;
      VsEditText passwordVsEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordVsEditText == null) {
        break missingId;
      }

      id = R.id.serviceTv;
      TextView serviceTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CheckCodeFragmentBinding((LinearLayout) rootView, btn, captchaVet,
          passwordVsEditText, serviceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
