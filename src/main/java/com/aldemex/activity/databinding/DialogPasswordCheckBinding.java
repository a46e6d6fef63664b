/*
 * Holds the views of the dialog_password_check layout under a QMUIRoundLinearLayout root: amount,
 * forget, info, symbol and title texts and a SeparatedEditText. Both inflate overloads build the
 * tree and call bind. bind looks up the six required children by ID in a fixed order and
 * constructs the binding when all are found; otherwise it throws naming the first missing one. The
 * fields are final.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kenny.separatededittext.SeparatedEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class DialogPasswordCheckBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView forgetTv;

  @NonNull
  public final TextView infoTv;

  /**
   * The only field that is not a TextView; bind expects the view with ID separated_edit to be a
   * SeparatedEditText.
   */
  @NonNull
  public final SeparatedEditText separatedEdit;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView titleTv;

  public DialogPasswordCheckBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView forgetTv, @NonNull TextView infoTv,
      @NonNull SeparatedEditText separatedEdit, @NonNull TextView symbolTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.forgetTv = forgetTv;
    this.infoTv = infoTv;
    this.separatedEdit = separatedEdit;
    this.symbolTv = symbolTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and adds the root below only if asked; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.dialog_password_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordCheckBinding bind(@NonNull View rootView) {
    // Order is amount, forget, info, separated edit, symbol, title. If, say, info_tv is absent,
    // the break leaves id at R.id.info_tv.
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.forget_tv;
      TextView forgetTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetTv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.separated_edit;
      SeparatedEditText separatedEdit = ViewBindings.findChildViewById(rootView, id);
      if (separatedEdit == null) {
        break missingId;
      }

      id = R.id.symbol_tv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a QMUIRoundLinearLayout, or the cast throws ClassCastException.
      return new DialogPasswordCheckBinding((QMUIRoundLinearLayout) rootView, amountTv, forgetTv,
          infoTv, separatedEdit, symbolTv, titleTv);
    }
    // The resource name of the ID left in id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
