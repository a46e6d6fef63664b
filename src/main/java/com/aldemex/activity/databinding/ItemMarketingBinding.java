/*
 * Binds the item_marketing layout: inflate builds the tree and passes its root to bind, which
 * finds the banner and indicator children by id. bind then casts the root to ConstraintLayout and
 * builds an instance holding both children plus the root, so rootView and layout end up as the
 * same object. A missing child makes bind throw a NullPointerException naming the id that was not
 * found.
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

public final class ItemMarketingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final BannerIndicator indicator;

  @NonNull
  public final ConstraintLayout layout;

  public ItemMarketingBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull BannerIndicator indicator, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketingBinding bind(@NonNull View rootView) {
    int id;
    // banner is searched before indicator, so when both are absent the message names banner; the
    // id variable carries whichever lookup failed out of this block.
    missingId: {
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

      // There is no separate lookup here: the root is reused, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ItemMarketingBinding((ConstraintLayout) rootView, banner, indicator, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
