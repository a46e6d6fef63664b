/*
 * Binds an inflated community_topic_list_item, a RelativeLayout, to ten typed children: avatar
 * image, comment, content, identify, like, name and time texts, an image RecyclerView, and a
 * Lottie animation with its container layout. inflate reads the layout and hands its top view to
 * bind, which resolves every child by id in a fixed order. The binding is built only when all ten
 * are found; otherwise a NullPointerException names the first id that could not be found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class CommunityTopicListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarImage;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView identifyText;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final LinearLayout lottieLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  public CommunityTopicListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 avatarImage,
      @NonNull TextView commentText, @NonNull TextView contentText, @NonNull TextView identifyText,
      @NonNull RecyclerView imagesRecyclerView, @NonNull TextView likeText,
      @NonNull LinearLayout lottieLayout, @NonNull LottieAnimationView lottieView,
      @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.commentText = commentText;
    this.contentText = contentText;
    this.identifyText = identifyText;
    this.imagesRecyclerView = imagesRecyclerView;
    this.likeText = likeText;
    this.lottieLayout = lottieLayout;
    this.lottieView = lottieView;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityTopicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTopicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item view rather than parent, while keeping layout
    // params from parent. Attaching is then done by hand when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.community_topic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTopicListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null breaks out of the block with id left on that
    // view. For example, a layout lacking llLottie fails after six successful lookups, before
    // lottie, name_tv or time_tv are tried.
    missingId: {
      id = R.id.avatar_riv;
      QMUIRadiusImageView2 avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.identify_tv;
      TextView identifyText = ViewBindings.findChildViewById(rootView, id);
      if (identifyText == null) {
        break missingId;
      }

      id = R.id.img_recycler_view;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.like_tv;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      // llLottie and lottie are distinct ids: the first is bound as the LinearLayout container and
      // the second as the LottieAnimationView, and both must be present.
      id = R.id.llLottie;
      LinearLayout lottieLayout = ViewBindings.findChildViewById(rootView, id);
      if (lottieLayout == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The top view must be a RelativeLayout or this cast throws.
      return new CommunityTopicListItemBinding((RelativeLayout) rootView, avatarImage,
          commentText, contentText, identifyText, imagesRecyclerView, likeText, lottieLayout,
          lottieView, nameText, timeText);
    }
    // Only reached after a break; getResourceName gives the package:type/entry name of the missing
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
