/*
 * Wraps the search_item_header_more layout. inflate builds the view tree and passes it to bind,
 * which finds the two TextViews by id and keeps them with the root LinearLayout. bind throws if
 * either view is missing, so a returned binding always holds all three views.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class SearchItemHeaderMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to view id text; look up that id, not the field name, in the layout.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound to view id text_more.
   */
  @NonNull
  public final TextView moreText;

  public SearchItemHeaderMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView moreText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemHeaderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemHeaderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating with attach false, so the returned root is the layout's own
    // LinearLayout rather than parent. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_item_header_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemHeaderMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new SearchItemHeaderMoreBinding((LinearLayout) rootView, titleText, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
