/*
 * Wraps search_history_item_img, a single-view layout whose root is a RoundedImageView. bind looks
 * up no children and only checks and casts the root.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;
import com.aldemex.baseui.widget.RoundedImageView;

public final class SearchHistoryItemImgBinding implements ViewBinding {
  @NonNull
  public final RoundedImageView rootView;

  public SearchHistoryItemImgBinding(@NonNull RoundedImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_history_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryItemImgBinding bind(@NonNull View rootView) {
    // The parameter is annotated @NonNull, but annotations are not enforced at run time, so a null
    // from a caller becomes an explicit NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RoundedImageView.
    return new SearchHistoryItemImgBinding((RoundedImageView) rootView);
  }
}
