/*
 * Wraps decoration_list_item, a RelativeLayout root holding house, project and status texts, a
 * line view and a CommonMenuItem. bind casts the root first, then resolves house_tv, line,
 * more_item, project_tv and status_tv in order, throwing on the first absent id. rootView and
 * rootLayout are the same RelativeLayout.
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

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public final class DecorationListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView houseText;

  @NonNull
  public final View line;

  @NonNull
  public final CommonMenuItem moreItem;

  @NonNull
  public final TextView projectText;

  @NonNull
  public final TextView statusText;

  public DecorationListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView houseText, @NonNull View line,
      @NonNull CommonMenuItem moreItem, @NonNull TextView projectText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.houseText = houseText;
    this.line = line;
    this.moreItem = moreItem;
    this.projectText = projectText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecorationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecorationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflater call, and parent only supplies layout params;
    // attaching happens through addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.decoration_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecorationListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Unlike the lookups below, this cast runs before any view is checked, so a root that is not
      // a RelativeLayout throws ClassCastException even when child views are also missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.house_tv;
      TextView houseText = ViewBindings.findChildViewById(rootView, id);
      if (houseText == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as a plain View, so a view of any class with this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more_item;
      // The lookup's result is cast to the variable's type, so a view with id more_item that is
      // not a CommonMenuItem fails with ClassCastException rather than the missing-view exception.
      CommonMenuItem moreItem = ViewBindings.findChildViewById(rootView, id);
      if (moreItem == null) {
        break missingId;
      }

      id = R.id.project_tv;
      TextView projectText = ViewBindings.findChildViewById(rootView, id);
      if (projectText == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new DecorationListItemBinding((RelativeLayout) rootView, rootLayout, houseText, line,
          moreItem, projectText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
