/*
 * Holds the views of common_f_appbar: an AppBarLayout root, a CollapsingToolbarLayout, a
 * right-side TextView button and a Toolbar. Each inflate overload inflates the layout detached,
 * attaches it when asked and calls bind. bind takes the root itself as appBarLayout, then looks up
 * the three children in order and throws for the first one that is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.aldemex.activity.R;

public final class CommonFAppbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView rightTextViewButton;

  @NonNull
  public final Toolbar toolbar;

  public CommonFAppbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView rightTextViewButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.rightTextViewButton = rightTextViewButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the AppBarLayout root, not the parent.
    View root = inflater.inflate(R.layout.common_f_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFAppbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is first set, so a root that is not an AppBarLayout throws
      // ClassCastException rather than reaching the missing-ID message.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      // Lookups run collapsingToolbar, rightTextViewButton, toolbar. With the last two both
      // absent, only rightTextViewButton is reported.
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.rightTextViewButton;
      TextView rightTextViewButton = ViewBindings.findChildViewById(rootView, id);
      if (rightTextViewButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CommonFAppbarBinding((AppBarLayout) rootView, appBarLayout, collapsingToolbar,
          rightTextViewButton, toolbar);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
