/*
 * Holds typed references to the views of the widget_neighbor_item layout: a RelativeLayout root,
 * three text views, an avatar view and a Lottie animation view. Both inflate overloads inflate the
 * layout without attaching it, add it to a parent when asked, and then pass the root to bind. bind
 * looks up each child by id and builds the binding from them. Callers read the public final fields
 * directly, and getRoot returns the same root that was bound.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;

public final class WidgetNeighborItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final ZZEAvatarView headImg;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView relationTv;

  public WidgetNeighborItemBinding(@NonNull RelativeLayout root, @NonNull TextView actionTv,
      @NonNull ZZEAvatarView headImg, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView nameTv, @NonNull TextView relationTv) {
    this.root = root;
    this.actionTv = actionTv;
    this.headImg = headImg;
    this.lottieAnimationView = lottieAnimationView;
    this.nameTv = nameTv;
    this.relationTv = relationTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetNeighborItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNeighborItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout root itself is returned rather than the
    // parent. When attaching, the parent must be non-null because addView is called on it here.
    View root = inflater.inflate(R.layout.widget_neighbor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNeighborItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, past the constructor, to the exception
    // below, with id holding the failed lookup. Lookups run in a fixed order, so if action_tv and
    // name_tv are both absent, only action_tv is reported.
    missingId: {
      id = R.id.action_tv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      ZZEAvatarView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.relation_tv;
      TextView relationTv = ViewBindings.findChildViewById(rootView, id);
      if (relationTv == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new WidgetNeighborItemBinding((RelativeLayout) rootView, actionTv, headImg,
          lottieAnimationView, nameTv, relationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
