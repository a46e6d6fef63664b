/*
 * Gives typed access to the views of the module_service_people_item_layout layout. Both inflate
 * overloads end in bind. bind resolves fourteen children by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root is stored twice, as rootView
 * and as rootLayout, and both fields refer to the same RelativeLayout object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LinearImageLayout;

/**
 * Fields are assigned once in the constructor and never change. getRoot returns rootView.
 */
public final class ModuleServicePeopleItemLayoutBinding implements ViewBinding {
  /**
   * bind casts the passed root to RelativeLayout, so a root of another type fails with
   * ClassCastException before any binding exists.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView criticizeCountTv;

  @NonNull
  public final LinearLayout criticizeLayout;

  @NonNull
  public final TextView criticizeTv;

  @NonNull
  public final TextView detailTv;

  /**
   * Typed as plain View, so whatever view type carries this id is accepted.
   */
  @NonNull
  public final View divideView;

  /**
   * Custom widget from the app's common package, fetched by id like the platform widgets. The
   * element with this id must be this class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final LinearImageLayout lineImageLayout;

  /**
   * Same object as rootView. It is taken from the root itself and is never looked up by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView noDataInfoTv;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final TextView praiseCountTv;

  @NonNull
  public final TextView praiseTv;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final RatingBar teamRatingBar;

  @NonNull
  public final TextView teamRatingTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Assigns every argument as given, with no checks. Only bind ensures that each one was found in
   * the tree.
   */
  public ModuleServicePeopleItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView criticizeCountTv, @NonNull LinearLayout criticizeLayout,
      @NonNull TextView criticizeTv, @NonNull TextView detailTv, @NonNull View divideView,
      @NonNull LinearImageLayout lineImageLayout, @NonNull RelativeLayout rootLayout,
      @NonNull TextView noDataInfoTv, @NonNull TextView noDataTv, @NonNull TextView praiseCountTv,
      @NonNull TextView praiseTv, @NonNull RelativeLayout priceLayout,
      @NonNull RatingBar teamRatingBar, @NonNull TextView teamRatingTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.criticizeCountTv = criticizeCountTv;
    this.criticizeLayout = criticizeLayout;
    this.criticizeTv = criticizeTv;
    this.detailTv = detailTv;
    this.divideView = divideView;
    this.lineImageLayout = lineImageLayout;
    this.rootLayout = rootLayout;
    this.noDataInfoTv = noDataInfoTv;
    this.noDataTv = noDataTv;
    this.praiseCountTv = praiseCountTv;
    this.praiseTv = praiseTv;
    this.priceLayout = priceLayout;
    this.teamRatingBar = teamRatingBar;
    this.teamRatingTv = teamRatingTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleServicePeopleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleServicePeopleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind casts.
    // Attaching, when requested, happens next via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_service_people_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all fourteen ids resolve. On the first miss, the remaining ids are not
   * checked at all.
   */
  @NonNull
  public static ModuleServicePeopleItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so the error path always reports the lookup that
      // just returned null.
      id = R.id.criticize_count_tv;
      TextView criticizeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (criticizeCountTv == null) {
        break missingId;
      }

      id = R.id.criticize_layout;
      LinearLayout criticizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (criticizeLayout == null) {
        break missingId;
      }

      id = R.id.criticize_tv;
      TextView criticizeTv = ViewBindings.findChildViewById(rootView, id);
      if (criticizeTv == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.line_image_layout;
      LinearImageLayout lineImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineImageLayout == null) {
        break missingId;
      }

      // Obtained by casting rootView rather than by lookup, so it has no null check and can never
      // trigger the missing-id error. Its position between lookups does not affect which id gets
      // reported.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.no_data_info_tv;
      TextView noDataInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataInfoTv == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.praise_count_tv;
      TextView praiseCountTv = ViewBindings.findChildViewById(rootView, id);
      if (praiseCountTv == null) {
        break missingId;
      }

      id = R.id.praise_tv;
      TextView praiseTv = ViewBindings.findChildViewById(rootView, id);
      if (praiseTv == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.team_rating_bar;
      RatingBar teamRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (teamRatingBar == null) {
        break missingId;
      }

      id = R.id.team_rating_tv;
      TextView teamRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (teamRatingTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ModuleServicePeopleItemLayoutBinding((RelativeLayout) rootView, criticizeCountTv,
          criticizeLayout, criticizeTv, detailTv, divideView, lineImageLayout, rootLayout,
          noDataInfoTv, noDataTv, praiseCountTv, praiseTv, priceLayout, teamRatingBar, teamRatingTv,
          timeTv);
    }
    // Only reached via break. The message carries the failing id's resource name instead of its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
