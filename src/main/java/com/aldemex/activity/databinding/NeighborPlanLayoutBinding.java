/*
 * Holds typed references to the views of the neighbor_plan_layout resource, so callers can use
 * them without repeated id lookups. A binding comes from bind, either directly on a view that is
 * already inflated or through the inflate overloads, which inflate the layout and then hand the
 * root to bind. bind resolves ten required children by id in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find, so a binding built by bind never holds
 * a null child. The root passed in must be a QMUILinearLayout.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.aldemex.activity.R;

public final class NeighborPlanLayoutBinding implements ViewBinding {
  /**
   * The layout's own root. getRoot returns it, and bind casts the incoming view to this type.
   */
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView rankingSubtitleTv;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView youlinNameTv;

  @NonNull
  public final TextView youlinRankingTv;

  @NonNull
  public final TextView youlinSubtitleTv;

  @NonNull
  public final TextView youlinValueTv;

  /**
   * Stores the views exactly as given, without checks. bind is the path that ensures each one is
   * non-null and found under the same root.
   */
  public NeighborPlanLayoutBinding(@NonNull QMUILinearLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull ImageView iconImg,
      @NonNull TextView rankingSubtitleTv, @NonNull ConstraintLayout secondLayout,
      @NonNull TextView symbolTv, @NonNull LinearLayout thirdLayout,
      @NonNull TextView youlinNameTv, @NonNull TextView youlinRankingTv,
      @NonNull TextView youlinSubtitleTv, @NonNull TextView youlinValueTv) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.iconImg = iconImg;
    this.rankingSubtitleTv = rankingSubtitleTv;
    this.secondLayout = secondLayout;
    this.symbolTv = symbolTv;
    this.thirdLayout = thirdLayout;
    this.youlinNameTv = youlinNameTv;
    this.youlinRankingTv = youlinRankingTv;
    this.youlinSubtitleTv = youlinSubtitleTv;
    this.youlinValueTv = youlinValueTv;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static NeighborPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeighborPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Because attachToRoot is false, the call returns the layout root itself rather than the
    // parent, and that root is what bind must receive. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.neighbor_plan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeighborPlanLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    // For example, if first_layout matches but icon_img is absent, the block exits with id equal
    // to R.id.icon_img.
    missingId: {
      id = R.id.first_layout;
      // findChildViewById searches the root's descendants for the id and returns null when it
      // finds no match, which triggers the break.
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.ranking_subtitle_tv;
      TextView rankingSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingSubtitleTv == null) {
        break missingId;
      }

      id = R.id.second_layout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.symbol_tv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.youlin_name_tv;
      TextView youlinNameTv = ViewBindings.findChildViewById(rootView, id);
      if (youlinNameTv == null) {
        break missingId;
      }

      id = R.id.youlin_ranking_tv;
      TextView youlinRankingTv = ViewBindings.findChildViewById(rootView, id);
      if (youlinRankingTv == null) {
        break missingId;
      }

      id = R.id.youlin_subtitle_tv;
      TextView youlinSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (youlinSubtitleTv == null) {
        break missingId;
      }

      id = R.id.youlin_value_tv;
      TextView youlinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (youlinValueTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a QMUILinearLayout.
      return new NeighborPlanLayoutBinding((QMUILinearLayout) rootView, firstLayout, iconImg,
          rankingSubtitleTv, secondLayout, symbolTv, thirdLayout, youlinNameTv, youlinRankingTv,
          youlinSubtitleTv, youlinValueTv);
    }
    // Turns the numeric id into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
