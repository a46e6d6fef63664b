/*
 * Binds the layout_tips_chooser layout, a ConstraintLayout with a divider, an edit text and three
 * text views (action, error tips and title), to typed fields. Both inflate overloads end in bind,
 * which finds the five children in field order and hands them, with the root, to the constructor.
 * The first one missing stops binding with a NullPointerException that carries its resource name.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class LayoutTipsChooserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textErrorTips;

  @NonNull
  public final TextView textTitle;

  public LayoutTipsChooserBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull EditText editContent, @NonNull TextView textAction, @NonNull TextView textErrorTips,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.editContent = editContent;
    this.textAction = textAction;
    this.textErrorTips = textErrorTips;
    this.textTitle = textTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipsChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent, so it stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipsChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_tips_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipsChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, so on a break id points at the child that was not
      // found.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.text_action;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.text_error_tips;
      TextView textErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (textErrorTips == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Example: if divider, edit_content and text_action resolve but text_error_tips does not,
      // text_title is never looked up and the message names text_error_tips.
      return new LayoutTipsChooserBinding((ConstraintLayout) rootView, divider, editContent,
          textAction, textErrorTips, textTitle);
    }
    // Builds the message from the full resource name of the failing id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
