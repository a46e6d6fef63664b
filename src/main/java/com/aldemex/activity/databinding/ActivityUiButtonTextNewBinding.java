/*
 * Binds the activity_ui_button_text_new layout and exposes only its ScrollView root. inflate
 * creates the tree, and bind rejects a null view, then casts it to ScrollView; no child views are
 * looked up.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class ActivityUiButtonTextNewBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  public ActivityUiButtonTextNewBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUiButtonTextNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUiButtonTextNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. Attaching to parent is
    // done below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ui_button_text_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUiButtonTextNewBinding bind(@NonNull View rootView) {
    // This check is the only null guard, since there are no child lookups. It throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a ScrollView root; any other view type throws ClassCastException.
    return new ActivityUiButtonTextNewBinding((ScrollView) rootView);
  }
}
