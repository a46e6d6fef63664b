/*
 * Binds a LinearLayout root to two BindSwitchLayout children, looked up by the ids aliLayout and
 * wxLayout. The inflate overloads inflate the layout and pass its root on to bind. bind builds the
 * binding only after both children are found, and otherwise throws with the resource name of the
 * first absent one.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.six.activity.BindSwitchLayout;

public final class ActivityUserBindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BindSwitchLayout aliLayout;

  @NonNull
  public final BindSwitchLayout wxLayout;

  public ActivityUserBindBinding(@NonNull LinearLayout root, @NonNull BindSwitchLayout aliLayout,
      @NonNull BindSwitchLayout wxLayout) {
    this.root = root;
    this.aliLayout = aliLayout;
    this.wxLayout = wxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUserBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. When parent is null, the root is inflated
    // without layout params from a container.
    View root = inflater.inflate(R.layout.activity_user_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aliLayout;
      BindSwitchLayout aliLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliLayout == null) {
        break missingId;
      }

      id = R.id.wxLayout;
      BindSwitchLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout. The two children are checked before this cast, so
      // a wrong root type surfaces only once both ids were found.
      return new ActivityUserBindBinding((LinearLayout) rootView, aliLayout, wxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
