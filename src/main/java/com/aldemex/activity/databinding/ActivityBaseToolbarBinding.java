/*
 * Binds the activity_base_toolbar layout: a RelativeLayout root with an included tip view and an
 * included toolbar, each wrapped in its own nested binding. bind looks up the two includes by id
 * in a fixed order, tip_view first, and then builds the instance. The inflate methods only produce
 * the root view and pass it to bind, so every path goes through the same checks.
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

public final class ActivityBaseToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is always the same object as rootView, because bind casts the root once and passes it
   * into both fields.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final PageTipLayoutBinding tipView;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * The parameter order differs from the field order: rootContainer comes last, after the toolbar
   * binding, which is how bind passes it.
   */
  public ActivityBaseToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull PageTipLayoutBinding tipView, @NonNull ToolbarLayoutBinding toolbarLayout,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.tipView = tipView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tip_view;
      View tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }
      PageTipLayoutBinding binding_tipView = PageTipLayoutBinding.bind(tipView);

      // The include is looked up under the id toolbar but is stored in the toolbarLayout field as
      // a ToolbarLayoutBinding.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new ActivityBaseToolbarBinding((RelativeLayout) rootView, binding_tipView,
          binding_toolbar, rootContainer);
    }
    // This line is reached only by a break; id then holds tip_view or toolbar, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
