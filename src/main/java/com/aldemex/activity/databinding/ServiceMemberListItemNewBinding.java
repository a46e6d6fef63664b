/*
 * Maps the service_member_list_item_new tree onto 24 final fields: 23 required views plus the
 * RelativeLayout root. Either inflate creates the tree and passes its root to bind, or a caller
 * gives bind an existing root. bind searches the root's descendants for 23 ids in a fixed order
 * and gives up at the first that is absent, throwing with its resource name. It builds the
 * instance only when all 23 are found.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ServiceMemberListItemNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final TextView commentTv1;

  @NonNull
  public final TextView commentTv2;

  @NonNull
  public final TextView commentTv3;

  @NonNull
  public final ImageView downImg;

  /**
   * downRl is declared as LinearLayout, so the view under down_rl must be a LinearLayout or
   * subclass. The same holds for upRl under up_rl.
   */
  @NonNull
  public final LinearLayout downRl;

  @NonNull
  public final TextView downTv;

  @NonNull
  public final QMUIRadiusImageView2 headRiv;

  @NonNull
  public final TextView infoTv;

  /**
   * line is typed as a plain View, so any view class under this id passes the assignment in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout nameJobTopLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView rankImg;

  @NonNull
  public final RelativeLayout rankRl;

  @NonNull
  public final ImageView rewardImg;

  @NonNull
  public final RelativeLayout rewardRl;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final RelativeLayout totalCountRl;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final ImageView upImg;

  @NonNull
  public final LinearLayout upRl;

  @NonNull
  public final TextView upTv;

  public ServiceMemberListItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commentLl, @NonNull TextView commentTv1, @NonNull TextView commentTv2,
      @NonNull TextView commentTv3, @NonNull ImageView downImg, @NonNull LinearLayout downRl,
      @NonNull TextView downTv, @NonNull QMUIRadiusImageView2 headRiv, @NonNull TextView infoTv,
      @NonNull View line, @NonNull LinearLayout nameJobTopLl, @NonNull TextView nameTv,
      @NonNull ImageView rankImg, @NonNull RelativeLayout rankRl, @NonNull ImageView rewardImg,
      @NonNull RelativeLayout rewardRl, @NonNull TextView rewardTv, @NonNull RelativeLayout topRl,
      @NonNull RelativeLayout totalCountRl, @NonNull TextView totalTv, @NonNull ImageView upImg,
      @NonNull LinearLayout upRl, @NonNull TextView upTv) {
    this.rootView = rootView;
    this.commentLl = commentLl;
    this.commentTv1 = commentTv1;
    this.commentTv2 = commentTv2;
    this.commentTv3 = commentTv3;
    this.downImg = downImg;
    this.downRl = downRl;
    this.downTv = downTv;
    this.headRiv = headRiv;
    this.infoTv = infoTv;
    this.line = line;
    this.nameJobTopLl = nameJobTopLl;
    this.nameTv = nameTv;
    this.rankImg = rankImg;
    this.rankRl = rankRl;
    this.rewardImg = rewardImg;
    this.rewardRl = rewardRl;
    this.rewardTv = rewardTv;
    this.topRl = topRl;
    this.totalCountRl = totalCountRl;
    this.totalTv = totalTv;
    this.upImg = upImg;
    this.upRl = upRl;
    this.upTv = upTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceMemberListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceMemberListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // joining it. addView then attaches the root only when asked, and needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.service_member_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a view throws even though its root may
    // already be inside parent.
    return bind(root);
  }

  @NonNull
  public static ServiceMemberListItemNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // Each step writes id before searching, so at a break id identifies the view that failed.
    missingId: {
      // findChildViewById looks only at the root's descendants. A view found with the wrong class
      // fails the typed assignment with ClassCastException instead of taking the missing-view
      // path.
      id = R.id.comment_ll;
      LinearLayout commentLl = ViewBindings.findChildViewById(rootView, id);
      if (commentLl == null) {
        break missingId;
      }

      // The three comment text views use separate ids, comment_tv_1, comment_tv_2 and
      // comment_tv_3, so each must exist in the layout.
      id = R.id.comment_tv_1;
      TextView commentTv1 = ViewBindings.findChildViewById(rootView, id);
      if (commentTv1 == null) {
        break missingId;
      }

      id = R.id.comment_tv_2;
      TextView commentTv2 = ViewBindings.findChildViewById(rootView, id);
      if (commentTv2 == null) {
        break missingId;
      }

      id = R.id.comment_tv_3;
      TextView commentTv3 = ViewBindings.findChildViewById(rootView, id);
      if (commentTv3 == null) {
        break missingId;
      }

      id = R.id.down_img;
      ImageView downImg = ViewBindings.findChildViewById(rootView, id);
      if (downImg == null) {
        break missingId;
      }

      id = R.id.down_rl;
      LinearLayout downRl = ViewBindings.findChildViewById(rootView, id);
      if (downRl == null) {
        break missingId;
      }

      id = R.id.down_tv;
      TextView downTv = ViewBindings.findChildViewById(rootView, id);
      if (downTv == null) {
        break missingId;
      }

      id = R.id.head_riv;
      QMUIRadiusImageView2 headRiv = ViewBindings.findChildViewById(rootView, id);
      if (headRiv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      // If the tree lacks both line and up_tv, line is reported, because its break comes first and
      // up_tv is never searched.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_job_top_ll;
      LinearLayout nameJobTopLl = ViewBindings.findChildViewById(rootView, id);
      if (nameJobTopLl == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rank_img;
      ImageView rankImg = ViewBindings.findChildViewById(rootView, id);
      if (rankImg == null) {
        break missingId;
      }

      id = R.id.rank_rl;
      RelativeLayout rankRl = ViewBindings.findChildViewById(rootView, id);
      if (rankRl == null) {
        break missingId;
      }

      id = R.id.reward_img;
      ImageView rewardImg = ViewBindings.findChildViewById(rootView, id);
      if (rewardImg == null) {
        break missingId;
      }

      id = R.id.reward_rl;
      RelativeLayout rewardRl = ViewBindings.findChildViewById(rootView, id);
      if (rewardRl == null) {
        break missingId;
      }

      id = R.id.reward_tv;
      TextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.total_count_rl;
      RelativeLayout totalCountRl = ViewBindings.findChildViewById(rootView, id);
      if (totalCountRl == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.up_img;
      ImageView upImg = ViewBindings.findChildViewById(rootView, id);
      if (upImg == null) {
        break missingId;
      }

      id = R.id.up_rl;
      LinearLayout upRl = ViewBindings.findChildViewById(rootView, id);
      if (upRl == null) {
        break missingId;
      }

      id = R.id.up_tv;
      TextView upTv = ViewBindings.findChildViewById(rootView, id);
      if (upTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup. A root of another class
      // is therefore noticed only once all children have been found.
      return new ServiceMemberListItemNewBinding((RelativeLayout) rootView, commentLl, commentTv1,
          commentTv2, commentTv3, downImg, downRl, downTv, headRiv, infoTv, line, nameJobTopLl,
          nameTv, rankImg, rankRl, rewardImg, rewardRl, rewardTv, topRl, totalCountRl, totalTv,
          upImg, upRl, upTv);
    }
    // Turns id into its full resource name. For example, a missing total_tv gives a message ending
    // in ':id/total_tv'.
    String missingId = rootView.getResources().getResourceName(id);
    // The mismatch is signalled as a NullPointerException, so bind never returns a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
