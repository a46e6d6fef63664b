/*
 * Binds the fragment_home layout: a RelativeLayout root holding two Lottie animation views, a
 * level image, a MsgView message counter inside a FrameLayout, a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads end in bind, which looks up the children by ID and
 * throws for the first one missing. Unlike the other fields, container is not looked up but is the
 * root itself, so rootView and container always refer to the same object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.widget.MsgView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldemex.activity.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView aroundImg;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final MsgView messageCountView;

  @NonNull
  public final LottieAnimationView messageImg;

  @NonNull
  public final FrameLayout messageLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView aroundImg, @NonNull RelativeLayout container,
      @NonNull ImageView levelImg, @NonNull MsgView messageCountView,
      @NonNull LottieAnimationView messageImg, @NonNull FrameLayout messageLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.aroundImg = aroundImg;
    this.container = container;
    this.levelImg = levelImg;
    this.messageCountView = messageCountView;
    this.messageImg = messageImg;
    this.messageLayout = messageLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the view bind receives, even when the caller asks for
    // attachment.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // With attachToParent true this needs a non-null parent, or it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left at the first null lookup, so the thrown message names only the
    // first missing view in this order.
    missingId: {
      id = R.id.around_img;
      LottieAnimationView aroundImg = ViewBindings.findChildViewById(rootView, id);
      if (aroundImg == null) {
        break missingId;
      }

      // The root is reused directly because findChildViewById only searches children and could
      // never return the root; this step cannot fail, and id is not updated because no lookup
      // happens.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.level_img;
      ImageView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.message_count_view;
      MsgView messageCountView = ViewBindings.findChildViewById(rootView, id);
      if (messageCountView == null) {
        break missingId;
      }

      id = R.id.message_img;
      LottieAnimationView messageImg = ViewBindings.findChildViewById(rootView, id);
      if (messageImg == null) {
        break missingId;
      }

      id = R.id.message_layout;
      FrameLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Both rootView and container receive the same RelativeLayout, cast once more here.
      return new FragmentHomeBinding((RelativeLayout) rootView, aroundImg, container, levelImg,
          messageCountView, messageImg, messageLayout, recyclerView, refreshLayout);
    }
    // id still holds the last ID tried, so the message names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
