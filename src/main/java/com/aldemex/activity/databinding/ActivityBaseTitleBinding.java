/*
 * Binds the activity_base_title layout, whose RelativeLayout root holds two included layouts, a
 * tip view and a title bar, each exposed as its own nested binding. Both inflate methods end in
 * bind, which finds each include by id under the root, binds it with that include's binding class
 * and then builds the instance; a missing id ends in a NullPointerException that names it.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.baseui.databinding.PageTipLayoutBinding;

public final class ActivityBaseTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PageTipLayoutBinding tipView;

  @NonNull
  public final TitleBarLayoutBinding titleLayout;

  public ActivityBaseTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull PageTipLayoutBinding tipView, @NonNull TitleBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.tipView = tipView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the parent, if any,
    // only supplies layout params until addView attaches it, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tip_view;
      View tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }
      // The include is bound right after its lookup, so a view missing inside it fails in
      // PageTipLayoutBinding.bind before title_layout is looked up at all.
      PageTipLayoutBinding binding_tipView = PageTipLayoutBinding.bind(tipView);

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBarLayoutBinding binding_titleLayout = TitleBarLayoutBinding.bind(titleLayout);

      // The cast expects a RelativeLayout root; any other root type throws a ClassCastException
      // here, after both includes have already been bound.
      return new ActivityBaseTitleBinding((RelativeLayout) rootView, binding_tipView,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
