/*
 * Binds the information_card_item layout, a FrameLayout root with 25 required descendant views,
 * among them text views, image views, nested layouts, a RecyclerView, a LottieAnimationView and an
 * EditorExtension. inflate builds the tree and passes it to bind. bind looks up every child by id
 * in a fixed order and builds the binding only when all are found. The first missing id ends the
 * lookup and is reported in a NullPointerException, so no partial binding is ever returned.
 * getRoot returns the same FrameLayout that bind received.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.common.widget.view.ScrollListView;
import com.aldemex.activity.module.community.widget.EditorExtension.EditorExtension;

public final class InformationCardItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView allTip;

  @NonNull
  public final ZZEAvatarView avatarRiv;

  /**
   * Found by id among the root's descendants, so it is a separate view from the FrameLayout root
   * stored in rootView.
   */
  @NonNull
  public final FrameLayout cardBg;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final ScrollListView commentList;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final EditorExtension editExtension;

  @NonNull
  public final RelativeLayout extraRl;

  @NonNull
  public final TextView identifyTv;

  @NonNull
  public final RecyclerView imgRecyclerView;

  @NonNull
  public final RelativeLayout informationRl;

  @NonNull
  public final TextView likeTv;

  /**
   * Typed as plain View, so a view of any class carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLottie;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ImageView lottieIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout otherRl;

  @NonNull
  public final ImageView privateIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView tipIv;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final RelativeLayout titleRl;

  public InformationCardItemBinding(@NonNull FrameLayout rootView, @NonNull TextView allTip,
      @NonNull ZZEAvatarView avatarRiv, @NonNull FrameLayout cardBg,
      @NonNull LinearLayout commentLayout, @NonNull ScrollListView commentList,
      @NonNull TextView commentTv, @NonNull TextView contentTv,
      @NonNull EditorExtension editExtension, @NonNull RelativeLayout extraRl,
      @NonNull TextView identifyTv, @NonNull RecyclerView imgRecyclerView,
      @NonNull RelativeLayout informationRl, @NonNull TextView likeTv, @NonNull View line,
      @NonNull LinearLayout llLottie, @NonNull LottieAnimationView lottie,
      @NonNull ImageView lottieIv, @NonNull TextView nameTv, @NonNull LinearLayout otherRl,
      @NonNull ImageView privateIv, @NonNull TextView timeTv, @NonNull ImageView tipIv,
      @NonNull LinearLayout tipLayout, @NonNull TextView tips, @NonNull RelativeLayout titleRl) {
    this.rootView = rootView;
    this.allTip = allTip;
    this.avatarRiv = avatarRiv;
    this.cardBg = cardBg;
    this.commentLayout = commentLayout;
    this.commentList = commentList;
    this.commentTv = commentTv;
    this.contentTv = contentTv;
    this.editExtension = editExtension;
    this.extraRl = extraRl;
    this.identifyTv = identifyTv;
    this.imgRecyclerView = imgRecyclerView;
    this.informationRl = informationRl;
    this.likeTv = likeTv;
    this.line = line;
    this.llLottie = llLottie;
    this.lottie = lottie;
    this.lottieIv = lottieIv;
    this.nameTv = nameTv;
    this.otherRl = otherRl;
    this.privateIv = privateIv;
    this.timeTv = timeTv;
    this.tipIv = tipIv;
    this.tipLayout = tipLayout;
    this.tips = tips;
    this.titleRl = titleRl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is attached afterwards with addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.information_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationCardItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // Ids are searched in the order written, which runs alphabetically from all_tip to title_rl.
    // For example, if both tips and card_bg were absent, the error would name card_bg and the 22
    // later lookups would be skipped.
    missingId: {
      id = R.id.all_tip;
      TextView allTip = ViewBindings.findChildViewById(rootView, id);
      if (allTip == null) {
        break missingId;
      }

      id = R.id.avatar_riv;
      // Each lookup infers its type from the variable. A view with this id that is not a
      // ZZEAvatarView throws ClassCastException at this assignment rather than giving null.
      ZZEAvatarView avatarRiv = ViewBindings.findChildViewById(rootView, id);
      if (avatarRiv == null) {
        break missingId;
      }

      id = R.id.card_bg;
      FrameLayout cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_list;
      ScrollListView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.edit_extension;
      EditorExtension editExtension = ViewBindings.findChildViewById(rootView, id);
      if (editExtension == null) {
        break missingId;
      }

      id = R.id.extra_rl;
      RelativeLayout extraRl = ViewBindings.findChildViewById(rootView, id);
      if (extraRl == null) {
        break missingId;
      }

      id = R.id.identify_tv;
      TextView identifyTv = ViewBindings.findChildViewById(rootView, id);
      if (identifyTv == null) {
        break missingId;
      }

      id = R.id.img_recycler_view;
      // The RecyclerView is only located here; the binding sets no adapter or layout manager on
      // it.
      RecyclerView imgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imgRecyclerView == null) {
        break missingId;
      }

      id = R.id.information_rl;
      RelativeLayout informationRl = ViewBindings.findChildViewById(rootView, id);
      if (informationRl == null) {
        break missingId;
      }

      id = R.id.like_tv;
      TextView likeTv = ViewBindings.findChildViewById(rootView, id);
      if (likeTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // llLottie and lottie are separate ids, and llLottie is looked up first, so when both are
      // missing the error names llLottie.
      id = R.id.llLottie;
      LinearLayout llLottie = ViewBindings.findChildViewById(rootView, id);
      if (llLottie == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.lottie_iv;
      ImageView lottieIv = ViewBindings.findChildViewById(rootView, id);
      if (lottieIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.other_rl;
      LinearLayout otherRl = ViewBindings.findChildViewById(rootView, id);
      if (otherRl == null) {
        break missingId;
      }

      id = R.id.private_iv;
      ImageView privateIv = ViewBindings.findChildViewById(rootView, id);
      if (privateIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tip_iv;
      // tipIv, tipLayout and tips are three separate required views. Missing any one of them fails
      // the whole bind, even when the others were found.
      ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // title_rl is the last lookup, so reaching it means the other 24 children were all found; a
      // miss here reports title_rl alone.
      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after every lookup passes. A root that is not a
      // FrameLayout therefore shows up as a ClassCastException, not as a missing-view error.
      return new InformationCardItemBinding((FrameLayout) rootView, allTip, avatarRiv, cardBg,
          commentLayout, commentList, commentTv, contentTv, editExtension, extraRl, identifyTv,
          imgRecyclerView, informationRl, likeTv, line, llLottie, lottie, lottieIv, nameTv, otherRl,
          privateIv, timeTv, tipIv, tipLayout, tips, titleRl);
    }
    // getResourceName turns the numeric id into its full resource name for the message, in the
    // package:id/name form, for example ending in id/title_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
