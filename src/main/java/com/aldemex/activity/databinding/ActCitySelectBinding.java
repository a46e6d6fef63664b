/*
 * Binds the city selection layout: a RecyclerView, a SideBar and a letter TextView held in a
 * FrameLayout root. An instance is made through inflate, which passes the root to bind. bind looks
 * up the three children in order and fails with a NullPointerException naming the first one that
 * is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.SideBar;

public final class ActCitySelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

  /**
   * Bound from the id tv_letter_dialog, not from an id that matches the field name.
   */
  @NonNull
  public final TextView letterDialog;

  public ActCitySelectBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SideBar sideBar, @NonNull TextView letterDialog) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.letterDialog = letterDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params. Attachment happens through addView so that bind receives
   * the inflated root. attachToParent true with a null parent is not allowed, since addView is
   * called on it.
   */
  @NonNull
  public static ActCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCitySelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The view at side_bar must be a SideBar or a subclass, or this assignment throws
      // ClassCastException.
      id = R.id.side_bar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_letter_dialog;
      TextView letterDialog = ViewBindings.findChildViewById(rootView, id);
      if (letterDialog == null) {
        break missingId;
      }

      // The root must be a FrameLayout. This cast is reached only once all three lookups succeed.
      return new ActCitySelectBinding((FrameLayout) rootView, recyclerView, sideBar, letterDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
