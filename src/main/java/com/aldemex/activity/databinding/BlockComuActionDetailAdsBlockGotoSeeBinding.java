/*
 * Gives direct access to the four views of the block_comu_action_detail_ads_block_goto_see layout:
 * two image views and two text views under a RelativeLayout root. inflate builds the layout and
 * hands the root to bind. bind looks the children up in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names it. Callers use getRoot to place the
 * block and the typed fields to fill it.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class BlockComuActionDetailAdsBlockGotoSeeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdvImage;

  @NonNull
  public final ImageView ivGoodsArrow;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  public BlockComuActionDetailAdsBlockGotoSeeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdvImage, @NonNull ImageView ivGoodsArrow,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.ivAdvImage = ivAdvImage;
    this.ivGoodsArrow = ivGoodsArrow;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockComuActionDetailAdsBlockGotoSeeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockComuActionDetailAdsBlockGotoSeeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater.inflate returns the parent instead of the new root.
    // Attaching is therefore done by the addView below, so bind always receives the layout's own
    // root. A null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.block_comu_action_detail_ads_block_goto_see, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockComuActionDetailAdsBlockGotoSeeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the one earliest in the
      // sequence is reported. With ivGoodsArrow and tvGoodsTitle both missing, the error names
      // ivGoodsArrow.
      id = R.id.ivAdvImage;
      ImageView ivAdvImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvImage == null) {
        break missingId;
      }

      id = R.id.ivGoodsArrow;
      ImageView ivGoodsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsArrow == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type fails here
      // with ClassCastException, not with the missing-view error.
      return new BlockComuActionDetailAdsBlockGotoSeeBinding((RelativeLayout) rootView, ivAdvImage,
          ivGoodsArrow, tvGoodsPrice, tvGoodsTitle);
    }
    // Converts the failed id to its resource name so the exception text identifies the view, for
    // example tvGoodsPrice when the price view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
