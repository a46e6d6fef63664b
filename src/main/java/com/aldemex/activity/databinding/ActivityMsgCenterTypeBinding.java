/*
 * Wraps the message-center-type layout. inflate builds the view tree and hands its root to bind,
 * which finds eight required child views by id and passes them, with the root, to the constructor.
 * The object holds only final references, so callers read widgets such as the refresh layout or
 * the list straight from its fields. Both inflate overloads end in bind, so a layout lacking any
 * of these ids fails when the binding is created, not when a widget is first used.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;

/**
 * Implementing ViewBinding makes getRoot return the top ConstraintLayout, which is the view to put
 * on screen.
 */
public final class ActivityMsgCenterTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBarLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView recyclerMsgTypes;

  @NonNull
  public final ShakeSmartRefreshLayout shakeRefresh;

  @NonNull
  public final TextView textBigTitle;

  @NonNull
  public final ImageView textClear;

  @NonNull
  public final TextView textTitle;

  public ActivityMsgCenterTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBarLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView imageBack, @NonNull RecyclerView recyclerMsgTypes,
      @NonNull ShakeSmartRefreshLayout shakeRefresh, @NonNull TextView textBigTitle,
      @NonNull ImageView textClear, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.appBarLayout = appBarLayout;
    this.imageBack = imageBack;
    this.recyclerMsgTypes = recyclerMsgTypes;
    this.shakeRefresh = shakeRefresh;
    this.textBigTitle = textBigTitle;
    this.textClear = textClear;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgCenterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgCenterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root, not the parent, while
    // a non-null parent still supplies layout params; the root is then added by hand, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_msg_center_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgCenterTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor, leaving id set
    // to the view that was not found. Lookups run in a fixed order, so only the first missing view
    // is reported: if actionBar_layout is found but app_bar_layout is not, id equals
    // R.id.app_bar_layout on exit.
    missingId: {
      id = R.id.actionBar_layout;
      ConstraintLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.recycler_msg_types;
      RecyclerView recyclerMsgTypes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMsgTypes == null) {
        break missingId;
      }

      id = R.id.shake_refresh;
      ShakeSmartRefreshLayout shakeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (shakeRefresh == null) {
        break missingId;
      }

      id = R.id.text_big_title;
      TextView textBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBigTitle == null) {
        break missingId;
      }

      id = R.id.text_clear;
      ImageView textClear = ViewBindings.findChildViewById(rootView, id);
      if (textClear == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      return new ActivityMsgCenterTypeBinding((ConstraintLayout) rootView, actionBarLayout,
          appBarLayout, imageBack, recyclerMsgTypes, shakeRefresh, textBigTitle, textClear,
          textTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
