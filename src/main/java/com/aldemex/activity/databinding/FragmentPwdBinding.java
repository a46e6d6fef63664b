/*
 * Holds direct references to the views of the fragment_pwd layout: a TipsEditText input, a next
 * button and a find-password row with its texts, all under a QMUILinearLayout root. The inflate
 * overloads create the tree and hand it to bind. bind resolves each child by ID in a fixed order
 * and builds the holder only when all five are found. A missing child raises an exception naming
 * the first one absent.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.TipsEditText;

public final class FragmentPwdBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnNext;

  @NonNull
  public final LinearLayout layoutFindPwd;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textFindPwd;

  @NonNull
  public final TipsEditText tipsEt;

  /**
   * Assigns the references as given. Presence and types are ensured by bind, not here.
   */
  public FragmentPwdBinding(@NonNull QMUILinearLayout rootView, @NonNull QMUIRoundButton btnNext,
      @NonNull LinearLayout layoutFindPwd, @NonNull TextView textCode,
      @NonNull TextView textFindPwd, @NonNull TipsEditText tipsEt) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.layoutFindPwd = layoutFindPwd;
    this.textCode = textCode;
    this.textFindPwd = textFindPwd;
    this.tipsEt = tipsEt;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so placing getRoot() is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout parameters. If attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPwdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so leaving the block on a null keeps that view's ID for the
    // error path and skips the remaining lookups.
    missingId: {
      id = R.id.btn_next;
      QMUIRoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layout_findPwd;
      LinearLayout layoutFindPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindPwd == null) {
        break missingId;
      }

      id = R.id.text_code;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_findPwd;
      TextView textFindPwd = ViewBindings.findChildViewById(rootView, id);
      if (textFindPwd == null) {
        break missingId;
      }

      id = R.id.tips_et;
      // The view under tips_et must be a TipsEditText; another class fails the cast on assignment
      // instead of yielding null.
      TipsEditText tipsEt = ViewBindings.findChildViewById(rootView, id);
      if (tipsEt == null) {
        break missingId;
      }

      // The root must be a QMUILinearLayout, not just any LinearLayout, or this cast throws
      // ClassCastException.
      return new FragmentPwdBinding((QMUILinearLayout) rootView, btnNext, layoutFindPwd, textCode,
          textFindPwd, tipsEt);
    }
    // The ID is resolved to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
