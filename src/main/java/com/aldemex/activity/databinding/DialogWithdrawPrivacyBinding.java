/*
 * Binds the dialog_withdraw_privacy layout: a LinearLayout root with agree and disagree round
 * buttons and a privacy text view. inflate creates the tree and passes it to bind, which finds the
 * three children in order. bind either returns a binding holding all three or throws a
 * NullPointerException naming the first absent id.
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

public final class DialogWithdrawPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAgree;

  @NonNull
  public final QMUIRoundButton btnDisagree;

  @NonNull
  public final TextView tvPrivacy;

  public DialogWithdrawPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnAgree, @NonNull QMUIRoundButton btnDisagree,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attaching is left to the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_withdraw_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawPrivacyBinding bind(@NonNull View rootView) {
    // id tracks the first view that could not be found
    int id = R.id.btn_agree;
    QMUIRoundButton btnAgree = (QMUIRoundButton) ViewBindings.findChildViewById(rootView,
        R.id.btn_agree);
    if (btnAgree != null) {
      id = R.id.btn_disagree;
      QMUIRoundButton btnDisagree = (QMUIRoundButton) ViewBindings.findChildViewById(rootView,
          R.id.btn_disagree);
      if (btnDisagree != null) {
        id = R.id.tv_privacy;
        TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_privacy);
        if (tvPrivacy != null) {
          return new DialogWithdrawPrivacyBinding((LinearLayout) rootView, btnAgree, btnDisagree,
              tvPrivacy);
        }
      }
    }
    // With btnAgree present but btnDisagree missing, id was last set to btn_disagree, so that name
    // goes into the message and tv_privacy is never searched for.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
