/*
 * Holds the views of common_divide_layout: two divider views and a title text under a root kept as
 * a plain View. It offers no inflate method, only bind, so callers must obtain the root view
 * themselves first.
 */
package com.aldemex.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class CommonDivideLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View leftDivide;

  @NonNull
  public final View rightDivide;

  @NonNull
  public final TextView titleTv;

  public CommonDivideLayoutBinding(@NonNull View rootView, @NonNull View leftDivide,
      @NonNull View rightDivide, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.leftDivide = leftDivide;
    this.rightDivide = rightDivide;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root is passed through uncast, so any view type is accepted as long as it holds
   * left_divide, right_divide and title_tv. The first of those three that is not found is named in
   * the thrown NullPointerException.
   */
  @NonNull
  public static CommonDivideLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_divide;
      View leftDivide = ViewBindings.findChildViewById(rootView, id);
      if (leftDivide == null) {
        break missingId;
      }

      id = R.id.right_divide;
      View rightDivide = ViewBindings.findChildViewById(rootView, id);
      if (rightDivide == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new CommonDivideLayoutBinding(rootView, leftDivide, rightDivide, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
