/*
 * Binds the mine_info_act layout, a NestedScrollView root holding ten CommonMenuItem rows. Callers
 * inflate it, optionally into a parent, or pass an already inflated tree to bind. bind finds each
 * row by ID in alphabetical field order and returns a binding only when all ten exist. The rows
 * are then reachable as final fields, so callers can configure each item directly without repeated
 * findViewById calls.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public final class MineInfoActBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CommonMenuItem cancelCountCmi;

  @NonNull
  public final CommonMenuItem emailCmi;

  @NonNull
  public final CommonMenuItem fullnameCmi;

  @NonNull
  public final CommonMenuItem identifyItem;

  @NonNull
  public final CommonMenuItem modifyPasswordCmi;

  @NonNull
  public final CommonMenuItem nicknameCmi;

  @NonNull
  public final CommonMenuItem phoneCmi;

  @NonNull
  public final CommonMenuItem quitCmi;

  @NonNull
  public final CommonMenuItem sexCmi;

  @NonNull
  public final CommonMenuItem wxCmi;

  /**
   * Takes the root and all ten rows in the same order as the fields, and bind passes them in that
   * order. Adding a row therefore means extending this signature and the call in bind together.
   */
  public MineInfoActBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonMenuItem cancelCountCmi, @NonNull CommonMenuItem emailCmi,
      @NonNull CommonMenuItem fullnameCmi, @NonNull CommonMenuItem identifyItem,
      @NonNull CommonMenuItem modifyPasswordCmi, @NonNull CommonMenuItem nicknameCmi,
      @NonNull CommonMenuItem phoneCmi, @NonNull CommonMenuItem quitCmi,
      @NonNull CommonMenuItem sexCmi, @NonNull CommonMenuItem wxCmi) {
    this.rootView = rootView;
    this.cancelCountCmi = cancelCountCmi;
    this.emailCmi = emailCmi;
    this.fullnameCmi = fullnameCmi;
    this.identifyItem = identifyItem;
    this.modifyPasswordCmi = modifyPasswordCmi;
    this.nicknameCmi = nicknameCmi;
    this.phoneCmi = phoneCmi;
    this.quitCmi = quitCmi;
    this.sexCmi = sexCmi;
    this.wxCmi = wxCmi;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineInfoActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineInfoActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only supplies layout params. The addView
    // branch below does the attaching and requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mine_info_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineInfoActBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the failure path can name it. For example, if every
    // row is present except phone_cmi, six lookups succeed before phone_cmi breaks out, and
    // quit_cmi, sex_cmi and wx_cmi are never checked.
    int id;
    missingId: {
      id = R.id.cancel_count_cmi;
      CommonMenuItem cancelCountCmi = ViewBindings.findChildViewById(rootView, id);
      if (cancelCountCmi == null) {
        break missingId;
      }

      id = R.id.email_cmi;
      CommonMenuItem emailCmi = ViewBindings.findChildViewById(rootView, id);
      if (emailCmi == null) {
        break missingId;
      }

      id = R.id.fullname_cmi;
      CommonMenuItem fullnameCmi = ViewBindings.findChildViewById(rootView, id);
      if (fullnameCmi == null) {
        break missingId;
      }

      id = R.id.identify_item;
      CommonMenuItem identifyItem = ViewBindings.findChildViewById(rootView, id);
      if (identifyItem == null) {
        break missingId;
      }

      id = R.id.modify_password_cmi;
      CommonMenuItem modifyPasswordCmi = ViewBindings.findChildViewById(rootView, id);
      if (modifyPasswordCmi == null) {
        break missingId;
      }

      id = R.id.nickname_cmi;
      CommonMenuItem nicknameCmi = ViewBindings.findChildViewById(rootView, id);
      if (nicknameCmi == null) {
        break missingId;
      }

      id = R.id.phone_cmi;
      CommonMenuItem phoneCmi = ViewBindings.findChildViewById(rootView, id);
      if (phoneCmi == null) {
        break missingId;
      }

      id = R.id.quit_cmi;
      CommonMenuItem quitCmi = ViewBindings.findChildViewById(rootView, id);
      if (quitCmi == null) {
        break missingId;
      }

      id = R.id.sex_cmi;
      CommonMenuItem sexCmi = ViewBindings.findChildViewById(rootView, id);
      if (sexCmi == null) {
        break missingId;
      }

      id = R.id.wx_cmi;
      CommonMenuItem wxCmi = ViewBindings.findChildViewById(rootView, id);
      if (wxCmi == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned non-null. The cast requires the root to be a
      // NestedScrollView; otherwise ClassCastException is thrown here.
      return new MineInfoActBinding((NestedScrollView) rootView, cancelCountCmi, emailCmi,
          fullnameCmi, identifyItem, modifyPasswordCmi, nicknameCmi, phoneCmi, quitCmi, sexCmi,
          wxCmi);
    }
    // getResourceName converts the failed ID into its package:type/name form, which becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
