/*
 * Binds a layout with a RelativeLayout root that holds one firework LottieAnimationView, five star
 * LottieAnimationViews and a LinearLayout found by the ID starParentLl. Either inflate overload
 * inflates the layout and passes the root to bind, which can also be called on an existing view.
 * bind fetches the seven children by ID in a fixed order and stops at the first one absent. Only
 * when all are found does it cast the root and build the instance.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public final class ViewRatingStarLottieBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieFireWork;

  /**
   * The five star fields are separate views with IDs lottie_star1 through lottie_star5, and bind
   * fetches them in that order.
   */
  @NonNull
  public final LottieAnimationView lottieStar1;

  @NonNull
  public final LottieAnimationView lottieStar2;

  @NonNull
  public final LottieAnimationView lottieStar3;

  @NonNull
  public final LottieAnimationView lottieStar4;

  @NonNull
  public final LottieAnimationView lottieStar5;

  /**
   * Its ID is starParentLl, which does not follow the snake-case pattern of the other IDs.
   */
  @NonNull
  public final LinearLayout starParent;

  public ViewRatingStarLottieBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieFireWork, @NonNull LottieAnimationView lottieStar1,
      @NonNull LottieAnimationView lottieStar2, @NonNull LottieAnimationView lottieStar3,
      @NonNull LottieAnimationView lottieStar4, @NonNull LottieAnimationView lottieStar5,
      @NonNull LinearLayout starParent) {
    this.rootView = rootView;
    this.lottieFireWork = lottieFireWork;
    this.lottieStar1 = lottieStar1;
    this.lottieStar2 = lottieStar2;
    this.lottieStar3 = lottieStar3;
    this.lottieStar4 = lottieStar4;
    this.lottieStar5 = lottieStar5;
    this.starParent = starParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingStarLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingStarLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not the parent; the
    // parent still provides layout params, and addView attaches it.
    View root = inflater.inflate(R.layout.view_rating_star_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingStarLottieBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to the unfound ID. For example, if
    // lottie_star3 is absent, the reported name is lottie_star3's and lottie_star4 onward are
    // never searched.
    missingId: {
      id = R.id.lottie_fire_work;
      LottieAnimationView lottieFireWork = ViewBindings.findChildViewById(rootView, id);
      if (lottieFireWork == null) {
        break missingId;
      }

      id = R.id.lottie_star1;
      LottieAnimationView lottieStar1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieStar1 == null) {
        break missingId;
      }

      id = R.id.lottie_star2;
      LottieAnimationView lottieStar2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieStar2 == null) {
        break missingId;
      }

      id = R.id.lottie_star3;
      LottieAnimationView lottieStar3 = ViewBindings.findChildViewById(rootView, id);
      if (lottieStar3 == null) {
        break missingId;
      }

      id = R.id.lottie_star4;
      LottieAnimationView lottieStar4 = ViewBindings.findChildViewById(rootView, id);
      if (lottieStar4 == null) {
        break missingId;
      }

      id = R.id.lottie_star5;
      LottieAnimationView lottieStar5 = ViewBindings.findChildViewById(rootView, id);
      if (lottieStar5 == null) {
        break missingId;
      }

      id = R.id.starParentLl;
      LinearLayout starParent = ViewBindings.findChildViewById(rootView, id);
      if (starParent == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, so a wrong root type surfaces as ClassCastException,
      // not as the missing-ID exception.
      return new ViewRatingStarLottieBinding((RelativeLayout) rootView, lottieFireWork, lottieStar1,
          lottieStar2, lottieStar3, lottieStar4, lottieStar5, starParent);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
