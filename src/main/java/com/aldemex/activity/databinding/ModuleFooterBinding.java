/*
 * Binds a layout that has only a LinearLayout root and no named children, so the binding exposes
 * just that root via getRoot. inflate builds it from the layout resource, and bind null-checks and
 * casts it.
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

public final class ModuleFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ModuleFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params; addView is called only when attachToParent is true, and parent
    // then must be non-null.
    View root = inflater.inflate(R.layout.module_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFooterBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so null is caught here explicitly; a root of another
    // type makes the cast below throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleFooterBinding((LinearLayout) rootView);
  }
}
