/*
 * Binds the activity_integrate_register layout, whose LinearLayout root must contain a
 * NoScrollViewPager with ID view_pager. inflate builds the tree, optionally attaches it, and calls
 * bind, which finds that one child and builds the holder.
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
import com.aldemex.activity.common.widget.view.NoScrollViewPager;

public final class ActivityIntegrateRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoScrollViewPager viewPager;

  public ActivityIntegrateRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegrateRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegrateRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout's root; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_integrate_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegrateRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; a missing one breaks out to report its ID.
    int id;
    // With only one lookup, the single break path means view_pager was not found under the root.
    missingId: {
      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityIntegrateRegisterBinding((LinearLayout) rootView, viewPager);
    }
    // For a missing pager the message reads "Missing required view with ID:
    // <package>:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
