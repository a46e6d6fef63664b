/*
 * Binds the fragment_service_evaluate layout, a PercentRelativeLayout root holding a close image,
 * a rounded image, an info LinearLayout and the app's own RatingBar. The inflate overloads produce
 * the tree, and bind resolves the four children in declaration order before calling the
 * constructor. Any missing child stops the binding with an exception that names it. The result
 * only caches references, and each field is final.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.RatingBar;
import com.aldemex.baseui.widget.RoundedImageView;

public final class FragmentServiceEvaluateBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView closeImg;

  /**
   * Typed as the project's RoundedImageView, so the view under img in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * The project's RatingBar, not the platform android.widget.RatingBar.
   */
  @NonNull
  public final RatingBar ratingBar;

  public FragmentServiceEvaluateBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView closeImg, @NonNull RoundedImageView img,
      @NonNull LinearLayout infoLayout, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.img = img;
    this.infoLayout = infoLayout;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false; the caller places
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take parent-based layout params while
    // bind still gets the root itself.
    View root = inflater.inflate(R.layout.fragment_service_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break carries the first child not
    // found to the error path.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      // Example: if close_img is present but img is missing, id is img when the block breaks here;
      // info_layout and rating_bar are never searched and the message names img.
      id = R.id.img;
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Only reached after all four children were found; the root must be a PercentRelativeLayout
      // or the cast throws ClassCastException.
      return new FragmentServiceEvaluateBinding((PercentRelativeLayout) rootView, closeImg, img,
          infoLayout, ratingBar);
    }
    // Converts the failing numeric id into a resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
