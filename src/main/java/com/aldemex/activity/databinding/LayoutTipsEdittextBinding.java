/*
 * Holds typed references to the views of the layout_tips_edittext layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind,
 * which finds the nine required child views by id in a fixed order and stores them, with the root,
 * in final fields. bind can also be called on a tree inflated elsewhere, as long as its root is a
 * ConstraintLayout. The first id that bind cannot find stops the lookups and is reported by name
 * in a NullPointerException, so a returned binding never holds a null view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class LayoutTipsEdittextBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is the same object that bind
   * received.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final ImageView imageEye;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final FrameLayout layoutExtra;

  @NonNull
  public final FrameLayout layoutIconRight;

  @NonNull
  public final TextView textErrorTips;

  @NonNull
  public final TextView textTitle;

  /**
   * Only stores the references and does no lookup or null check, so the rule that every view is
   * present is enforced in bind alone.
   */
  public LayoutTipsEdittextBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull EditText editContent, @NonNull ImageView imageClear, @NonNull ImageView imageEye,
      @NonNull ConstraintLayout layoutContent, @NonNull FrameLayout layoutExtra,
      @NonNull FrameLayout layoutIconRight, @NonNull TextView textErrorTips,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.editContent = editContent;
    this.imageClear = imageClear;
    this.imageEye = imageEye;
    this.layoutContent = layoutContent;
    this.layoutExtra = layoutExtra;
    this.layoutIconRight = layoutIconRight;
    this.textErrorTips = textErrorTips;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipsEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipsEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching is done by addView below, which throws NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.layout_tips_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipsEdittextBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early and id holds the id that was not found.
    int id;
    missingId: {
      // Example: if divider is found but edit_content is not, the block is left with id equal to
      // R.id.edit_content, and the exception message names that id.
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

      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.image_eye;
      ImageView imageEye = ViewBindings.findChildViewById(rootView, id);
      if (imageEye == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_extra;
      FrameLayout layoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtra == null) {
        break missingId;
      }

      id = R.id.layout_icon_right;
      FrameLayout layoutIconRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconRight == null) {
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

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after all nine lookups have succeeded.
      return new LayoutTipsEdittextBinding((ConstraintLayout) rootView, divider, editContent,
          imageClear, imageEye, layoutContent, layoutExtra, layoutIconRight, textErrorTips,
          textTitle);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
