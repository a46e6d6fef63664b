/*
 * Binds vk_msg_item_emotion_msg, whose root is a single ImageView. bind looks nothing up by id: it
 * checks the root for null and exposes the same ImageView both as rootView and as rootImage.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class VkMsgItemEmotionMsgBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView rootImage;

  public VkMsgItemEmotionMsgBinding(@NonNull ImageView rootView, @NonNull ImageView rootImage) {
    this.rootView = rootView;
    this.rootImage = rootImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VkMsgItemEmotionMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkMsgItemEmotionMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vk_msg_item_emotion_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkMsgItemEmotionMsgBinding bind(@NonNull View rootView) {
    // With no child lookup this is the only null check, so a null root throws here, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; the cast throws ClassCastException if the layout root is not an
    // ImageView.
    ImageView rootImage = (ImageView) rootView;

    return new VkMsgItemEmotionMsgBinding((ImageView) rootView, rootImage);
  }
}
