/*
 * Binds the home_component_banner layout, a ConstraintLayout root holding a Banner and a
 * BannerIndicator, to typed fields. inflate builds the layout and hands its root to bind. bind
 * looks up banner first and indicator second, and it builds the object only if both exist.
 * Otherwise it throws a NullPointerException naming the missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.Indicator.BannerIndicator;
import com.youth.banner.Banner;

public final class HomeComponentBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as the Banner type, so the view found under R.id.banner must be of that class when
   * its methods are called.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final BannerIndicator indicator;

  public HomeComponentBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull BannerIndicator indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComponentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_component_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponentBannerBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // If both children are absent, the error reports banner, because it is checked first.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      BannerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new HomeComponentBannerBinding((ConstraintLayout) rootView, banner, indicator);
    }
    // Resolves the failed id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
