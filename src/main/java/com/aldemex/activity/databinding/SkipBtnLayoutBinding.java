/*
 * Binds R.layout.skip_btn_layout, whose root ConstraintLayout holds a QMUIRoundButton with id btn.
 * The root is exposed twice, as rootView and as contentLayout, which refer to the same object.
 * inflate passes the new tree to bind, which looks up the button and throws NullPointerException
 * with its resource name if it is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class SkipBtnLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btn;

  /**
   * Same object as rootView, so changes through either field affect the one root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  public SkipBtnLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton btn,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.btn = btn;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkipBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent, so parent must then be non-null.
   */
  @NonNull
  public static SkipBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skip_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkipBtnLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn;
      QMUIRoundButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // No lookup is needed because contentLayout is the root itself and cannot be missing. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new SkipBtnLayoutBinding((ConstraintLayout) rootView, btn, contentLayout);
    }
    // Reached only when btn is missing, so the message always names the btn id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
