/*
 * Binds the service_evaluate_home_view layout, a RelativeLayout root containing a close ImageView,
 * a LinearLayout info section, a month TextView and the app's own RatingBar widget. inflate builds
 * the layout and passes the root to bind, which resolves close_img, info_layout, month_tv and
 * rating_bar in that order. A missing id stops binding with a NullPointerException that names it,
 * so an instance built by bind exists only when all four views are present.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.RatingBar;

public final class ServiceEvaluateHomeViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView monthText;

  /**
   * This is the RatingBar from the app's common widget package, not android.widget.RatingBar, so
   * its API is whatever that class defines.
   */
  @NonNull
  public final RatingBar ratingBar;

  public ServiceEvaluateHomeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull LinearLayout infoLayout, @NonNull TextView monthText,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.infoLayout = infoLayout;
    this.monthText = monthText;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceEvaluateHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceEvaluateHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other holders, the parent only supplies layout params to the inflater, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.service_evaluate_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceEvaluateHomeViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup; if month_tv is missing, close_img and info_layout were
    // already found, rating_bar is never searched, and the message names month_tv.
    missingId: {
      id = R.id.close_img;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // A view with this id that is not the app's RatingBar fails the assignment with a
      // ClassCastException instead of reaching the missing-view path.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new ServiceEvaluateHomeViewBinding((RelativeLayout) rootView, closeImage, infoLayout,
          monthText, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
