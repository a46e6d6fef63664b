/*
 * Binds the fragment_show_info layout, a LinearLayout root holding a QMUIRoundButton and a
 * TextView. inflate builds the tree, and bind looks up btn and then text_phone before it builds
 * the holder.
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

public final class FragmentShowInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A QMUI library round button, so the view under btn in the layout must be of that type.
   */
  @NonNull
  public final QMUIRoundButton btn;

  @NonNull
  public final TextView textPhone;

  public FragmentShowInfoBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btn,
      @NonNull TextView textPhone) {
    this.rootView = rootView;
    this.btn = btn;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No automatic attaching, so the layout's own root comes back, and a parent is only used for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_show_info, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btn first, then text_phone; if btn is missing, text_phone is never searched
    // and the message names btn.
    missingId: {
      id = R.id.btn;
      QMUIRoundButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      // Reached only when both children exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentShowInfoBinding((LinearLayout) rootView, btn, textPhone);
    }
    // Looks up the full resource name of the id that failed to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
