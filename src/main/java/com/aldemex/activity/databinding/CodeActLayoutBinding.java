/*
 * Holds the views of code_act_layout: a ConstraintLayout root, a SeparatedEditText for code entry
 * and four TextViews. inflate always produces a detached root, optionally adds it to the parent,
 * and then calls bind, so the binding is built the same way whether or not the view is attached.
 * bind checks the five children in a fixed order and stops at the first missing one.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kenny.separatededittext.SeparatedEditText;
import com.aldemex.activity.R;

public final class CodeActLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SeparatedEditText editCode;

  @NonNull
  public final TextView textCommonCode;

  @NonNull
  public final TextView textErrorTips;

  @NonNull
  public final TextView textFlag;

  @NonNull
  public final TextView textVoiceCode;

  public CodeActLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeparatedEditText editCode, @NonNull TextView textCommonCode,
      @NonNull TextView textErrorTips, @NonNull TextView textFlag,
      @NonNull TextView textVoiceCode) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.textCommonCode = textCommonCode;
    this.textErrorTips = textErrorTips;
    this.textFlag = textFlag;
    this.textVoiceCode = textVoiceCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeActLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeActLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root rather than the parent, which is
    // what bind needs for its cast.
    View root = inflater.inflate(R.layout.code_act_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeActLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run edit_code, text_common_code, text_error_tips, text_flag, text_voice_code. If
    // text_flag and text_voice_code are both absent, only text_flag is named, because checking
    // ends at the first null.
    missingId: {
      id = R.id.edit_code;
      SeparatedEditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.text_common_code;
      TextView textCommonCode = ViewBindings.findChildViewById(rootView, id);
      if (textCommonCode == null) {
        break missingId;
      }

      id = R.id.text_error_tips;
      TextView textErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (textErrorTips == null) {
        break missingId;
      }

      id = R.id.text_flag;
      TextView textFlag = ViewBindings.findChildViewById(rootView, id);
      if (textFlag == null) {
        break missingId;
      }

      id = R.id.text_voice_code;
      TextView textVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (textVoiceCode == null) {
        break missingId;
      }

      return new CodeActLayoutBinding((ConstraintLayout) rootView, editCode, textCommonCode,
          textErrorTips, textFlag, textVoiceCode);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message. The
    // thrown type is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
