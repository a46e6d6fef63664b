/*
 * Binds the neighbor_plan_head layout: a LinearLayout root with a custom AmountView and eight text
 * views for amounts, rank, community ranking, info and more/detail links. inflate builds the
 * layout and forwards the root to bind, which checks the nine children one by one. bind either
 * returns a binding with every final field set or throws naming the first absent id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.AmountView;

public final class NeighborPlanHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AmountView amountLayout;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView amountValueTv;

  @NonNull
  public final TextView communityRankingTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView rankValueTv;

  @NonNull
  public final TextView viewDetail;

  public NeighborPlanHeadBinding(@NonNull LinearLayout rootView,
      @NonNull AmountView amountLayout, @NonNull TextView amountTv,
      @NonNull TextView amountValueTv, @NonNull TextView communityRankingTv,
      @NonNull TextView infoTv, @NonNull TextView moreTv, @NonNull TextView rankTv,
      @NonNull TextView rankValueTv, @NonNull TextView viewDetail) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.amountTv = amountTv;
    this.amountValueTv = amountValueTv;
    this.communityRankingTv = communityRankingTv;
    this.infoTv = infoTv;
    this.moreTv = moreTv;
    this.rankTv = rankTv;
    this.rankValueTv = rankValueTv;
    this.viewDetail = viewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeighborPlanHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeighborPlanHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching, when requested,
    // happens through addView, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.neighbor_plan_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeighborPlanHeadBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in a fixed order, each setting id first. For example, if rank_tv and
    // view_detail are both absent, the six earlier lookups succeed, the break comes at rank_tv,
    // and the message names rank_tv, not view_detail.
    missingId: {
      // amount_layout is assigned as an AmountView, so the view with that id must be of that class
      // or the assignment throws ClassCastException before the null check.
      id = R.id.amount_layout;
      AmountView amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.amount_value_tv;
      TextView amountValueTv = ViewBindings.findChildViewById(rootView, id);
      if (amountValueTv == null) {
        break missingId;
      }

      id = R.id.community_ranking_tv;
      TextView communityRankingTv = ViewBindings.findChildViewById(rootView, id);
      if (communityRankingTv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.rank_tv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.rank_value_tv;
      TextView rankValueTv = ViewBindings.findChildViewById(rootView, id);
      if (rankValueTv == null) {
        break missingId;
      }

      id = R.id.view_detail;
      TextView viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new NeighborPlanHeadBinding((LinearLayout) rootView, amountLayout, amountTv,
          amountValueTv, communityRankingTv, infoTv, moreTv, rankTv, rankValueTv, viewDetail);
    }
    // Runs only after a break; getResourceName converts the failing id into its package-qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
