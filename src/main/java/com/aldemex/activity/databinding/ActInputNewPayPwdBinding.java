/*
 * Gives typed access to the act_input_new_pay_pwd layout: a RelativeLayout root, title and
 * subtitle TextViews, a SeparatedEditText and an XNumberKeyboardView. The inflate overloads build
 * the view tree unattached, add it to a parent only on request, and then hand the root to bind.
 * bind fetches the four children by id and either returns a fully populated instance or throws an
 * exception naming the first absent id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kenny.separatededittext.SeparatedEditText;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.numberKeyboard.XNumberKeyboardView;

public final class ActInputNewPayPwdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bigTitleTv;

  @NonNull
  public final SeparatedEditText editSolid;

  @NonNull
  public final XNumberKeyboardView keyboard;

  @NonNull
  public final TextView subtitleTv;

  /**
   * The constructor only stores what it is given and checks nothing. bind is the path that
   * guarantees no field is null.
   */
  public ActInputNewPayPwdBinding(@NonNull RelativeLayout rootView, @NonNull TextView bigTitleTv,
      @NonNull SeparatedEditText editSolid, @NonNull XNumberKeyboardView keyboard,
      @NonNull TextView subtitleTv) {
    this.rootView = rootView;
    this.bigTitleTv = bigTitleTv;
    this.editSolid = editSolid;
    this.keyboard = keyboard;
    this.subtitleTv = subtitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInputNewPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInputNewPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself here, and the parent serves only for layout
    // params. The addView below does the attaching, so a null parent combined with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.act_input_new_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInputNewPayPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order big_title_tv, edit_solid, keyboard, subtitle_tv. If both keyboard
    // and subtitle_tv were absent, only keyboard would be reported, because the block is left at
    // the first failure.
    missingId: {
      id = R.id.big_title_tv;
      TextView bigTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bigTitleTv == null) {
        break missingId;
      }

      id = R.id.edit_solid;
      SeparatedEditText editSolid = ViewBindings.findChildViewById(rootView, id);
      if (editSolid == null) {
        break missingId;
      }

      id = R.id.keyboard;
      XNumberKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast. Any other root type throws ClassCastException
      // even after all lookups have succeeded.
      return new ActInputNewPayPwdBinding((RelativeLayout) rootView, bigTitleTv, editSolid,
          keyboard, subtitleTv);
    }
    // A lookup failure surfaces as a NullPointerException whose message carries the resource name
    // of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
