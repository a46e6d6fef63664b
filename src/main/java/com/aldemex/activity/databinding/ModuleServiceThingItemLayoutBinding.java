/*
 * Gives typed access to the views of the module_service_thing_item_layout layout. The inflate
 * overloads inflate without attaching, optionally add the root to a parent, and then call bind.
 * bind resolves nine children by id in order and builds the binding only if all are found.
 * Otherwise it throws a NullPointerException naming the first missing id. rootView and rootLayout
 * hold the same RelativeLayout.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

/**
 * Immutable after construction. Each field is set once from the values bind resolved.
 */
public final class ModuleServiceThingItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView criticizeCountTv;

  @NonNull
  public final TextView criticizeTv;

  @NonNull
  public final TextView detailTv;

  /**
   * Plain View type, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View divideView;

  /**
   * Refers to the root itself, not to a child found by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView noDataInfoTv;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView recordTv;

  @NonNull
  public final TextView timeTv;

  public ModuleServiceThingItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countTv, @NonNull TextView criticizeCountTv,
      @NonNull TextView criticizeTv, @NonNull TextView detailTv, @NonNull View divideView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView noDataInfoTv,
      @NonNull RelativeLayout priceLayout, @NonNull TextView recordTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.criticizeCountTv = criticizeCountTv;
    this.criticizeTv = criticizeTv;
    this.detailTv = detailTv;
    this.divideView = divideView;
    this.rootLayout = rootLayout;
    this.noDataInfoTv = noDataInfoTv;
    this.priceLayout = priceLayout;
    this.recordTv = recordTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleServiceThingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleServiceThingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so it is returned directly. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.module_service_thing_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine ids in the order below. For example, a layout lacking both detail_tv and
   * time_tv reports detail_tv, since that lookup comes first.
   */
  @NonNull
  public static ModuleServiceThingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.criticize_count_tv;
      TextView criticizeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (criticizeCountTv == null) {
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

      // A cast of rootView, not a lookup, so no missing-id check applies. A non-RelativeLayout
      // root fails here with ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.no_data_info_tv;
      TextView noDataInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataInfoTv == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.record_tv;
      TextView recordTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ModuleServiceThingItemLayoutBinding((RelativeLayout) rootView, countTv,
          criticizeCountTv, criticizeTv, detailTv, divideView, rootLayout, noDataInfoTv,
          priceLayout, recordTv, timeTv);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
