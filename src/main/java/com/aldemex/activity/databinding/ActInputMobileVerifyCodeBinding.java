/*
 * Holds direct references to the views of the act_input_mobile_verify_code layout: a
 * RelativeLayout root, three TextViews and a SeparatedEditText. Both inflate overloads end in
 * bind, and a caller that already has an inflated root can call bind directly. bind looks up the
 * four children by id in a fixed order. It returns an instance only when all four are found and
 * throws otherwise, so every field of a returned object is set.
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

public final class ActInputMobileVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bigTitleTv;

  @NonNull
  public final SeparatedEditText editSolid;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView tipTv;

  public ActInputMobileVerifyCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bigTitleTv, @NonNull SeparatedEditText editSolid,
      @NonNull TextView subtitleTv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.bigTitleTv = bigTitleTv;
    this.editSolid = editSolid;
    this.subtitleTv = subtitleTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInputMobileVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInputMobileVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while the parent still supplies
    // its layout params. Attaching happens in the next step, and it needs a non-null parent
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.act_input_mobile_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInputMobileVerifyCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id in id before searching, so after a break id names exactly the view
    // that was missing. For example, if big_title_tv is found but edit_solid is not, the block is
    // left with id still holding R.id.edit_solid.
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

      id = R.id.subtitle_tv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root itself must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ActInputMobileVerifyCodeBinding((RelativeLayout) rootView, bigTitleTv, editSolid,
          subtitleTv, tipTv);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
