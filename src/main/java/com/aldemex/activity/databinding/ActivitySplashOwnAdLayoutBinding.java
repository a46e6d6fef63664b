/*
 * Wraps the view tree of the activity_splash_own_ad_layout layout and exposes its seven required
 * child views as typed final fields, with the root in rootView. Either inflate overload builds the
 * tree and passes it to bind, or a caller hands an existing tree to bind directly. bind looks up
 * each child by resource ID in a fixed order and builds the object only if every lookup succeeds.
 * Otherwise it throws, naming the first ID that was not found.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class ActivitySplashOwnAdLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adTv;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final QMUIRoundButton counterTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final TextView sloganTv;

  @NonNull
  public final ImageView titleImg;

  public ActivitySplashOwnAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adTv, @NonNull ConstraintLayout bottomLayout,
      @NonNull QMUIRoundButton counterTextView, @NonNull ImageView imageView,
      @NonNull ImageView logoImg, @NonNull TextView sloganTv, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.adTv = adTv;
    this.bottomLayout = bottomLayout;
    this.counterTextView = counterTextView;
    this.imageView = imageView;
    this.logoImg = logoImg;
    this.sloganTv = sloganTv;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashOwnAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is never attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashOwnAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. The root is then added by hand, so bind always receives the
    // inflated root itself. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash_own_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashOwnAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, if ad_tv is found but bottomLayout is not, the message ends with bottomLayout's
    // resource name, and the remaining five lookups never run.
    missingId: {
      id = R.id.ad_tv;
      TextView adTv = ViewBindings.findChildViewById(rootView, id);
      if (adTv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.counterTextView;
      QMUIRoundButton counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logoImg;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.sloganTv;
      TextView sloganTv = ViewBindings.findChildViewById(rootView, id);
      if (sloganTv == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      // Reached only when all seven views were found. rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ActivitySplashOwnAdLayoutBinding((ConstraintLayout) rootView, adTv, bottomLayout,
          counterTextView, imageView, logoImg, sloganTv, titleImg);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
