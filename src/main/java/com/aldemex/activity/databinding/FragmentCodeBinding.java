/*
 * Provides typed access to the fragment_code layout: a ConstraintLayout root with a
 * SeparatedEditText for code entry and five text views, named common code, error tips, flag, pwd
 * and voice code. An inflate overload creates the hierarchy from the layout resource and passes
 * its root to bind. bind can also attach to a root that already exists. bind fetches the six
 * children by id in declaration order and returns a filled instance, or throws a
 * NullPointerException with the resource name of the first child it could not find.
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

public final class FragmentCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the library's SeparatedEditText, so callers can use its own API without casting.
   */
  @NonNull
  public final SeparatedEditText codeEdit;

  @NonNull
  public final TextView commonCodeText;

  @NonNull
  public final TextView errorTipsText;

  @NonNull
  public final TextView flagText;

  @NonNull
  public final TextView pwdText;

  @NonNull
  public final TextView voiceCodeText;

  public FragmentCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeparatedEditText codeEdit, @NonNull TextView commonCodeText,
      @NonNull TextView errorTipsText, @NonNull TextView flagText, @NonNull TextView pwdText,
      @NonNull TextView voiceCodeText) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.commonCodeText = commonCodeText;
    this.errorTipsText = errorTipsText;
    this.flagText = flagText;
    this.pwdText = pwdText;
    this.voiceCodeText = voiceCodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. Any attaching happens on
    // the next lines and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeBinding bind(@NonNull View rootView) {
    int id;
    // The block ends either in the constructor call or in a break. A break always leaves id
    // pointing at the failed lookup. Example: with text_flag missing, the edit and the first two
    // texts are found, id equals R.id.text_flag, and the throw below names it.
    missingId: {
      id = R.id.edit_code;
      SeparatedEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.text_common_code;
      TextView commonCodeText = ViewBindings.findChildViewById(rootView, id);
      if (commonCodeText == null) {
        break missingId;
      }

      id = R.id.text_error_tips;
      TextView errorTipsText = ViewBindings.findChildViewById(rootView, id);
      if (errorTipsText == null) {
        break missingId;
      }

      id = R.id.text_flag;
      TextView flagText = ViewBindings.findChildViewById(rootView, id);
      if (flagText == null) {
        break missingId;
      }

      id = R.id.text_pwd;
      TextView pwdText = ViewBindings.findChildViewById(rootView, id);
      if (pwdText == null) {
        break missingId;
      }

      id = R.id.text_voice_code;
      TextView voiceCodeText = ViewBindings.findChildViewById(rootView, id);
      if (voiceCodeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout (or a subclass), otherwise this cast fails after all
      // children were found.
      return new FragmentCodeBinding((ConstraintLayout) rootView, codeEdit, commonCodeText,
          errorTipsText, flagText, pwdText, voiceCodeText);
    }
    // Converts the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
