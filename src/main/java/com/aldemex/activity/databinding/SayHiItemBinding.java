/*
 * Binds say_hi_item, a LinearLayout root holding a rounded avatar, a content LinearLayout, a
 * description text, a Lottie animation view, name and relation texts and a say-hi text. bind finds
 * seven of these views by id in a fixed order and throws, naming the first one missing, so a
 * returned binding never holds a null field. llBottomCont is not looked up: it is the root cast to
 * LinearLayout, so it and rootView are the same object. inflate only builds the tree and hands its
 * root to bind.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class SayHiItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarIv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView descTv;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llBottomCont;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView relationTv;

  @NonNull
  public final TextView sayHiBtnTv;

  public SayHiItemBinding(@NonNull LinearLayout rootView, @NonNull QMUIRadiusImageView2 avatarIv,
      @NonNull LinearLayout contentLl, @NonNull TextView descTv,
      @NonNull LinearLayout llBottomCont, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView nameTv, @NonNull TextView relationTv, @NonNull TextView sayHiBtnTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.contentLl = contentLl;
    this.descTv = descTv;
    this.llBottomCont = llBottomCont;
    this.lottieAnimationView = lottieAnimationView;
    this.nameTv = nameTv;
    this.relationTv = relationTv;
    this.sayHiBtnTv = sayHiBtnTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SayHiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SayHiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's root, which bind needs; attaching is
    // a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.say_hi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SayHiItemBinding bind(@NonNull View rootView) {
    // id is set before each of the seven lookups, so after a break it names the failing view; e.g.
    // if avatar_iv, content_ll and desc_tv exist but lottie_animation_view does not, the message
    // names lottie_animation_view.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      QMUIRadiusImageView2 avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException after desc_tv is found but before lottie_animation_view is checked; id
      // is not updated for it because the cast cannot break out of the block.
      LinearLayout llBottomCont = (LinearLayout) rootView;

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

      id = R.id.say_hi_btn_tv;
      TextView sayHiBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (sayHiBtnTv == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; every looked-up argument is non-null here,
      // since a null one leaves the block.
      return new SayHiItemBinding((LinearLayout) rootView, avatarIv, contentLl, descTv,
          llBottomCont, lottieAnimationView, nameTv, relationTv, sayHiBtnTv);
    }
    // Reached only through a break; getResourceName turns the failing int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
