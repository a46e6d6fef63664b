/*
 * Binds the zze_avatar_view layout: a FrameLayout root holding a rounded avatar image, a level
 * image and a level Lottie animation. The inflate overloads inflate the tree detached, attach it
 * to a parent when asked, and pass the root to bind. bind looks up the avatar_riv, level_iv and
 * level_lottie_iv children in that order. It either builds the binding from them or throws an
 * exception naming the first id that is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ZzeAvatarViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final QMUIRadiusImageView2 avatarImage;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final LottieAnimationView levelLottieView;

  public ZzeAvatarViewBinding(@NonNull FrameLayout root,
      @NonNull QMUIRadiusImageView2 avatarImage, @NonNull ImageView levelImage,
      @NonNull LottieAnimationView levelLottieView) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.levelImage = levelImage;
    this.levelLottieView = levelLottieView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZzeAvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZzeAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attaching happens separately through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.zze_avatar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZzeAvatarViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // On any break, control skips the constructor and id still holds the failed lookup. For
    // example, if only level_iv is absent, the message names level_iv.
    missingId: {
      id = R.id.avatar_riv;
      QMUIRadiusImageView2 avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.level_iv;
      ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.level_lottie_iv;
      LottieAnimationView levelLottieView = ViewBindings.findChildViewById(rootView, id);
      if (levelLottieView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new ZzeAvatarViewBinding((FrameLayout) rootView, avatarImage, levelImage,
          levelLottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
