/*
 * Binds the act_task_detail_header_score layout, which holds a comment-tips row and text, a
 * RatingStarLottie rating bar and two service-team layouts. bind resolves each child under the
 * given root in field order and builds the binding. contentLayout is not looked up: it is the root
 * itself, so it and rootView refer to one object. inflate only creates the tree and delegates to
 * bind, and a view missing from the layout makes bind throw rather than return a partial binding.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.RatingStarLottie;

public final class ActTaskDetailHeaderScoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commentTipsRl;

  @NonNull
  public final TextView commentTipsTv;

  @NonNull
  public final RatingStarLottie lottieRatingBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout serviceTeamLl;

  @NonNull
  public final RelativeLayout serviceTeamTopRl;

  public ActTaskDetailHeaderScoreBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commentTipsRl, @NonNull TextView commentTipsTv,
      @NonNull RatingStarLottie lottieRatingBar, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout serviceTeamLl, @NonNull RelativeLayout serviceTeamTopRl) {
    this.rootView = rootView;
    this.commentTipsRl = commentTipsRl;
    this.commentTipsTv = commentTipsTv;
    this.lottieRatingBar = lottieRatingBar;
    this.contentLayout = contentLayout;
    this.serviceTeamLl = serviceTeamLl;
    this.serviceTeamTopRl = serviceTeamTopRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTaskDetailHeaderScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskDetailHeaderScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root the parent's
    // layout params. The root is added to the parent afterwards only on request.
    View root = inflater.inflate(R.layout.act_task_detail_header_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskDetailHeaderScoreBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break leaves id naming that view. For example, if comment_tips_rl and
    // comment_tips_tv are found but lottie_rating_bar is absent, the message names
    // lottie_rating_bar and no later lookup runs.
    missingId: {
      id = R.id.comment_tips_rl;
      RelativeLayout commentTipsRl = ViewBindings.findChildViewById(rootView, id);
      if (commentTipsRl == null) {
        break missingId;
      }

      id = R.id.comment_tips_tv;
      TextView commentTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTipsTv == null) {
        break missingId;
      }

      id = R.id.lottie_rating_bar;
      RatingStarLottie lottieRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieRatingBar == null) {
        break missingId;
      }

      // No lookup is needed here because the root view serves as contentLayout. This step cannot
      // return null and leaves id unchanged.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.service_team_ll;
      LinearLayout serviceTeamLl = ViewBindings.findChildViewById(rootView, id);
      if (serviceTeamLl == null) {
        break missingId;
      }

      id = R.id.service_team_top_rl;
      RelativeLayout serviceTeamTopRl = ViewBindings.findChildViewById(rootView, id);
      if (serviceTeamTopRl == null) {
        break missingId;
      }

      return new ActTaskDetailHeaderScoreBinding((LinearLayout) rootView, commentTipsRl,
          commentTipsTv, lottieRatingBar, contentLayout, serviceTeamLl, serviceTeamTopRl);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the exception
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
