/*
 * Binds a layout whose root is a LinearLayout and exposes that root twice, as rootView and as
 * rootLinearLayout. inflate inflates activity_express_new, attaches it to a parent by hand when
 * asked, then calls bind, which null-checks and casts the root. No child views are looked up.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class ActivityExpressNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the one cast root for both constructor parameters.
   */
  @NonNull
  public final LinearLayout rootLinearLayout;

  public ActivityExpressNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLinearLayout) {
    this.rootView = rootView;
    this.rootLinearLayout = rootLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only shapes layout parameters, and attaching
    // below needs it non-null.
    View root = inflater.inflate(R.layout.activity_express_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressNewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout; the cast on the next line
    // repeats it on the same view.
    LinearLayout rootLinearLayout = (LinearLayout) rootView;

    return new ActivityExpressNewBinding((LinearLayout) rootView, rootLinearLayout);
  }
}
