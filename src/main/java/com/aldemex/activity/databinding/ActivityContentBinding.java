/*
 * Binds a ConstraintLayout-rooted layout with two required children, a QMUI linear layout and a
 * plain LinearLayout. inflate builds the tree, optionally attaches it, and passes it to bind. bind
 * returns a holder only when both children are found, and otherwise throws naming the first
 * missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.aldemex.activity.R;

public final class ActivityContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as QMUILinearLayout, so code expecting a Button widget under this id would not compile
   * against it.
   */
  @NonNull
  public final QMUILinearLayout button;

  @NonNull
  public final LinearLayout contentLayout;

  public ActivityContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUILinearLayout button, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Adding to parent happens below and needs parent
    // non-null.
    View root = inflater.inflate(R.layout.activity_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // button is looked up before content_layout, so with both absent the error names button.
      id = R.id.button;
      QMUILinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityContentBinding((ConstraintLayout) rootView, button, contentLayout);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
