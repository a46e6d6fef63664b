/*
 * Exposes the views of the fragment_house_feedback layout under a LinearLayout root: an
 * AreaEditText, a TipsChooser, a title TextView and a TipsEditText. Both inflate overloads end in
 * bind, which either returns a binding with all four views present or throws NullPointerException
 * naming the first one not found.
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
import com.aldemex.activity.common.widget.view.AreaEditText;
import com.aldemex.activity.common.widget.view.TipsChooser;
import com.aldemex.activity.common.widget.view.TipsEditText;

public final class FragmentHouseFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AreaEditText aetExtra;

  @NonNull
  public final TipsChooser chooserReason;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TipsEditText tipsEtPhone;

  public FragmentHouseFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AreaEditText aetExtra, @NonNull TipsChooser chooserReason,
      @NonNull TextView textTitle, @NonNull TipsEditText tipsEtPhone) {
    this.rootView = rootView;
    this.aetExtra = aetExtra;
    this.chooserReason = chooserReason;
    this.textTitle = textTitle;
    this.tipsEtPhone = tipsEtPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so bind always receives the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_house_feedback, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order; on the first null the block is left with id still set to that
    // view's ID.
    missingId: {
      id = R.id.aet_extra;
      // findChildViewById searches below rootView only, not rootView itself.
      AreaEditText aetExtra = ViewBindings.findChildViewById(rootView, id);
      if (aetExtra == null) {
        break missingId;
      }

      id = R.id.chooser_reason;
      TipsChooser chooserReason = ViewBindings.findChildViewById(rootView, id);
      if (chooserReason == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tips_et_phone;
      TipsEditText tipsEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (tipsEtPhone == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentHouseFeedbackBinding((LinearLayout) rootView, aetExtra, chooserReason,
          textTitle, tipsEtPhone);
    }
    // The exception carries the full resource name, not the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
