/*
 * Binds the frame_tab_feed_guide layout: a ConstraintLayout root with two LottieAnimationView
 * children, two ImageViews and two constraint Groups. Either inflate overload creates the layout
 * and calls bind. bind looks up the six children in field order and stops at the first absent one
 * with a NullPointerException naming its ID.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public final class FrameTabFeedGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView feedLottie;

  @NonNull
  public final ImageView imageFeedGuide;

  @NonNull
  public final ImageView imageTabGuide;

  /**
   * A constraint Group is a view found by ID like the others; changing its visibility applies to
   * the views it references, while this field holds only the Group itself.
   */
  @NonNull
  public final Group layoutFeed;

  @NonNull
  public final Group layoutTab;

  @NonNull
  public final LottieAnimationView tabLottie;

  public FrameTabFeedGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView feedLottie, @NonNull ImageView imageFeedGuide,
      @NonNull ImageView imageTabGuide, @NonNull Group layoutFeed, @NonNull Group layoutTab,
      @NonNull LottieAnimationView tabLottie) {
    this.rootView = rootView;
    this.feedLottie = feedLottie;
    this.imageFeedGuide = imageFeedGuide;
    this.imageTabGuide = imageTabGuide;
    this.layoutFeed = layoutFeed;
    this.layoutTab = layoutTab;
    this.tabLottie = tabLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTabFeedGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameTabFeedGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout parameters. Adding to the parent
    // happens in the next step when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.frame_tab_feed_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTabFeedGuideBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path reports the ID of the lookup that failed.
    int id;
    missingId: {
      id = R.id.feed_lottie;
      LottieAnimationView feedLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (feedLottie == null) {
        break missingId;
      }

      id = R.id.image_feed_guide;
      ImageView imageFeedGuide = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFeedGuide == null) {
        break missingId;
      }

      id = R.id.image_tab_guide;
      ImageView imageTabGuide = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTabGuide == null) {
        break missingId;
      }

      id = R.id.layout_feed;
      // The Group cast is checked at runtime; a different view class under layout_feed throws
      // ClassCastException rather than the missing-ID error.
      Group layoutFeed = (Group) ViewBindings.findChildViewById(rootView, id);
      if (layoutFeed == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      Group layoutTab = (Group) ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.tab_lottie;
      LottieAnimationView tabLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (tabLottie == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root must be a ConstraintLayout
      // or this cast throws.
      return new FrameTabFeedGuideBinding((ConstraintLayout) rootView, feedLottie, imageFeedGuide,
          imageTabGuide, layoutFeed, layoutTab, tabLottie);
    }
    // For example, if image_tab_guide is absent, feed_lottie and image_feed_guide are found, the
    // third lookup breaks out, and the message ends with the full resource name of
    // image_tab_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
