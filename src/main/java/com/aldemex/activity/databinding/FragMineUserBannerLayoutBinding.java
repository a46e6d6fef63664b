/*
 * Holds typed references to the views of the frag_mine_user_banner_layout layout: an avatar, three
 * text views, a level-task icon and a Lottie animation under a RelativeLayout root. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up each child by id and builds
 * the binding only when all of them are found; otherwise it throws, naming the missing id. The
 * root is stored twice, as rootView and as container.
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

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;

public final class FragMineUserBannerLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ZZEAvatarView avatarView;

  @NonNull
  public final TextView identityText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView projectText;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView levelTaskIcon;

  @NonNull
  public final LottieAnimationView levelTaskLottie;

  public FragMineUserBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ZZEAvatarView avatarView, @NonNull TextView identityText,
      @NonNull TextView nameText, @NonNull TextView projectText,
      @NonNull RelativeLayout container, @NonNull ImageView levelTaskIcon,
      @NonNull LottieAnimationView levelTaskLottie) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.identityText = identityText;
    this.nameText = nameText;
    this.projectText = projectText;
    this.container = container;
    this.levelTaskIcon = levelTaskIcon;
    this.levelTaskLottie = levelTaskLottie;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMineUserBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMineUserBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return the parent
    // instead of the layout root that bind needs. The parent still supplies layout params, and
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.frag_mine_user_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMineUserBannerLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    // Lookups run in this fixed order and stop at the first null, so if both name_tv and
    // project_tv are absent, the error names name_tv.
    missingId: {
      id = R.id.avatar_zav;
      ZZEAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.identity_tv;
      TextView identityText = ViewBindings.findChildViewById(rootView, id);
      if (identityText == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.project_tv;
      TextView projectText = ViewBindings.findChildViewById(rootView, id);
      if (projectText == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout. Otherwise this cast throws ClassCastException
      // instead of the missing-view exception.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.user_level_task_iv;
      ImageView levelTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelTaskIcon == null) {
        break missingId;
      }

      id = R.id.user_level_task_lottie;
      LottieAnimationView levelTaskLottie = ViewBindings.findChildViewById(rootView, id);
      if (levelTaskLottie == null) {
        break missingId;
      }

      return new FragMineUserBannerLayoutBinding((RelativeLayout) rootView, avatarView,
          identityText, nameText, projectText, container, levelTaskIcon, levelTaskLottie);
    }
    // getResourceName returns the package:id/entry form, e.g. com.aldemex.activity:id/avatar_zav,
    // which becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
