/*
 * Binds bind_wx_act_layout to a holder of a round button, a text view and a VsEditText under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which resolves the three children
 * by id in a fixed order. The first absent one stops the lookups, and its resource name goes into
 * a NullPointerException.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.VsEditText;

public final class BindWxActLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton bindButton;

  @NonNull
  public final TextView bindTipsText;

  /**
   * Bound from id passwordVsEditText, a camelCase id unlike the snake_case ids bind_btn and
   * bind_tips_tv.
   */
  @NonNull
  public final VsEditText passwordEditText;

  public BindWxActLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton bindButton, @NonNull TextView bindTipsText,
      @NonNull VsEditText passwordEditText) {
    this.rootView = rootView;
    this.bindButton = bindButton;
    this.bindTipsText = bindTipsText;
    this.passwordEditText = passwordEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindWxActLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindWxActLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true adds the root afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bind_wx_act_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindWxActLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bind_btn;
      QMUIRoundButton bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.bind_tips_tv;
      TextView bindTipsText = ViewBindings.findChildViewById(rootView, id);
      if (bindTipsText == null) {
        break missingId;
      }

      // The id must name a VsEditText in the layout. A view of another type makes the generic
      // lookup throw ClassCastException on assignment.
      id = R.id.passwordVsEditText;
      VsEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      return new BindWxActLayoutBinding((ConstraintLayout) rootView, bindButton, bindTipsText,
          passwordEditText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
