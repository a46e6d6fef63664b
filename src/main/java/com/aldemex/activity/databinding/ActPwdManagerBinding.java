/*
 * Binds the password manager screen layout to a holder with three CommonMenuItem rows from the
 * app's common widgets. inflate builds the tree and hands it to bind, which finds the rows in a
 * fixed order. If any row is absent, bind throws with the resource name of the first missing id.
 * The holder only exposes the views; setting labels or click handlers is left to its user.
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
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public final class ActPwdManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommonMenuItem pwdChangeItem;

  @NonNull
  public final CommonMenuItem resetItem;

  @NonNull
  public final CommonMenuItem transactionPwdItem;

  public ActPwdManagerBinding(@NonNull LinearLayout root, @NonNull CommonMenuItem pwdChangeItem,
      @NonNull CommonMenuItem resetItem, @NonNull CommonMenuItem transactionPwdItem) {
    this.root = root;
    this.pwdChangeItem = pwdChangeItem;
    this.resetItem = resetItem;
    this.transactionPwdItem = transactionPwdItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActPwdManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPwdManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params; attachToParent true requires a
    // non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.act_pwd_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPwdManagerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it on the failing child. For
      // example, if item_reset is missing, the message names item_reset and item_transaction_pwd
      // is never searched.
      id = R.id.item_pwd_change;
      CommonMenuItem pwdChangeItem = ViewBindings.findChildViewById(rootView, id);
      if (pwdChangeItem == null) {
        break missingId;
      }

      id = R.id.item_reset;
      CommonMenuItem resetItem = ViewBindings.findChildViewById(rootView, id);
      if (resetItem == null) {
        break missingId;
      }

      id = R.id.item_transaction_pwd;
      CommonMenuItem transactionPwdItem = ViewBindings.findChildViewById(rootView, id);
      if (transactionPwdItem == null) {
        break missingId;
      }

      return new ActPwdManagerBinding((LinearLayout) rootView, pwdChangeItem, resetItem,
          transactionPwdItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
