/*
 * Holds the views of common_edittext_with_inputlength: a LinearLayout root with an EditText for
 * input and a TextView for the input length. The inflate overloads inflate the layout detached,
 * optionally attach it and call bind. bind fetches etInputContent, then tvInputLength, and either
 * returns the holder or throws for the first missing ID.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class CommonEdittextWithInputlengthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final TextView tvInputLength;

  public CommonEdittextWithInputlengthBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputContent, @NonNull TextView tvInputLength) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.tvInputLength = tvInputLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEdittextWithInputlengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the root has no layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEdittextWithInputlengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_edittext_with_inputlength, parent, false);
    // Attaching after inflation keeps root pointing at the layout root. With attachToParent true,
    // a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEdittextWithInputlengthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etInputContent;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.tvInputLength;
      TextView tvInputLength = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLength == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CommonEdittextWithInputlengthBinding((LinearLayout) rootView, etInputContent,
          tvInputLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
