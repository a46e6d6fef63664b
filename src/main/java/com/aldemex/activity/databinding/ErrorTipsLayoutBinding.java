/*
 * Binds the error tips layout, a ConstraintLayout root with a round button, a status image and a
 * tips text. inflate creates the layout and hands the root to bind. bind looks up the three
 * children by id and throws a NullPointerException that names the first one it cannot find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class ErrorTipsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btn;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView tipsTv;

  public ErrorTipsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton btn,
      @NonNull ImageView statusIv, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.btn = btn;
    this.statusIv = statusIv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so a null parent is only allowed when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.error_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorTipsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if several views are missing, only the first (button, then
    // image, then text) is reported.
    missingId: {
      id = R.id.btn;
      QMUIRoundButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.statusIv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and it must be a ConstraintLayout or a
      // ClassCastException is thrown.
      return new ErrorTipsLayoutBinding((ConstraintLayout) rootView, btn, statusIv, tipsTv);
    }
    // id still holds the value of the lookup that failed when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
