/*
 * Binds the confirm bottom sheet dialog: a LinearLayout root with a content text view, a QMUI
 * round button in textNegative and a plain TextView in textPositive. Both inflate overloads end in
 * bind. Bind resolves text_content, text_negative and text_positive in order and throws a
 * NullPointerException naming the first absent one. The binding wires no clicks, and callers
 * attach behavior through the exposed fields.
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

public final class DialogConfirmBottomsheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final QMUIRoundButton textNegative;

  /**
   * Typed as TextView, while textNegative is a QMUIRoundButton, so methods specific to the round
   * button are available only on the negative one.
   */
  @NonNull
  public final TextView textPositive;

  public DialogConfirmBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textContent, @NonNull QMUIRoundButton textNegative,
      @NonNull TextView textPositive) {
    this.rootView = rootView;
    this.textContent = textContent;
    this.textNegative = textNegative;
    this.textPositive = textPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBottomsheetBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_negative;
      QMUIRoundButton textNegative = ViewBindings.findChildViewById(rootView, id);
      if (textNegative == null) {
        break missingId;
      }

      id = R.id.text_positive;
      TextView textPositive = ViewBindings.findChildViewById(rootView, id);
      if (textPositive == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, so every field passed here is non-null.
      return new DialogConfirmBottomsheetBinding((LinearLayout) rootView, textContent, textNegative,
          textPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
