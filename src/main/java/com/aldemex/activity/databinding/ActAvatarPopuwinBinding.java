/*
 * Gives typed, final access to the views of the act_avatar_popuwin layout so callers never look
 * them up by ID themselves. Both inflate overloads end in bind, which finds fifteen required child
 * views by ID in a fixed order. It then builds the holder, or throws naming the first ID it could
 * not find. The root must be a CoordinatorLayout, and every field is set once in the constructor,
 * so a binding stays tied to the single view tree it was built from.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.common.widget.view.LoadingButton;

public final class ActAvatarPopuwinBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the view it was given to this
   * type only after every lookup has passed.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ZZEAvatarView avatarZav;

  @NonNull
  public final LoadingButton chatEditLoadingBtn;

  @NonNull
  public final ImageButton closeImageBtn;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageView menuItem1Iv;

  @NonNull
  public final LinearLayout menuItem1Ll;

  @NonNull
  public final TextView menuItem1Tv;

  @NonNull
  public final ImageView menuItem2Iv;

  @NonNull
  public final LinearLayout menuItem2Ll;

  @NonNull
  public final TextView menuItem2Tv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView roleProjectTv;

  @NonNull
  public final LottieAnimationView sayHiLottieAnimationView;

  @NonNull
  public final TextView sayHiTv;

  @NonNull
  public final LinearLayout thumbsUpChatEditLl;

  /**
   * Stores the views exactly as passed and checks none of them; bind is the route that proves each
   * one was found, so direct callers must pass non-null views from one tree.
   */
  public ActAvatarPopuwinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ZZEAvatarView avatarZav, @NonNull LoadingButton chatEditLoadingBtn,
      @NonNull ImageButton closeImageBtn, @NonNull LinearLayout contentLl,
      @NonNull ImageView menuItem1Iv, @NonNull LinearLayout menuItem1Ll,
      @NonNull TextView menuItem1Tv, @NonNull ImageView menuItem2Iv,
      @NonNull LinearLayout menuItem2Ll, @NonNull TextView menuItem2Tv, @NonNull TextView nameTv,
      @NonNull TextView roleProjectTv, @NonNull LottieAnimationView sayHiLottieAnimationView,
      @NonNull TextView sayHiTv, @NonNull LinearLayout thumbsUpChatEditLl) {
    this.rootView = rootView;
    this.avatarZav = avatarZav;
    this.chatEditLoadingBtn = chatEditLoadingBtn;
    this.closeImageBtn = closeImageBtn;
    this.contentLl = contentLl;
    this.menuItem1Iv = menuItem1Iv;
    this.menuItem1Ll = menuItem1Ll;
    this.menuItem1Tv = menuItem1Tv;
    this.menuItem2Iv = menuItem2Iv;
    this.menuItem2Ll = menuItem2Ll;
    this.menuItem2Tv = menuItem2Tv;
    this.nameTv = nameTv;
    this.roleProjectTv = roleProjectTv;
    this.sayHiLottieAnimationView = sayHiLottieAnimationView;
    this.sayHiTv = sayHiTv;
    this.thumbsUpChatEditLl = thumbsUpChatEditLl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAvatarPopuwinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAvatarPopuwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root instead of parent,
    // while parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.act_avatar_popuwin, parent, false);
    // Attaching is done by hand; attachToParent true requires a non-null parent because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActAvatarPopuwinBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still holds the ID whose view
    // came back null.
    int id;
    // Labeled block used as a forward jump: a missing view breaks to the throw below, and only a
    // full pass reaches the return.
    missingId: {
      id = R.id.avatar_zav;
      // findChildViewById searches the root's descendants; checking stops at the first miss, so if
      // avatar_zav and name_tv were both absent only avatar_zav would be reported.
      ZZEAvatarView avatarZav = ViewBindings.findChildViewById(rootView, id);
      if (avatarZav == null) {
        break missingId;
      }

      id = R.id.chat_edit_loading_btn;
      LoadingButton chatEditLoadingBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatEditLoadingBtn == null) {
        break missingId;
      }

      id = R.id.close_image_btn;
      ImageButton closeImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeImageBtn == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.menu_item_1_iv;
      ImageView menuItem1Iv = ViewBindings.findChildViewById(rootView, id);
      if (menuItem1Iv == null) {
        break missingId;
      }

      id = R.id.menu_item_1_ll;
      LinearLayout menuItem1Ll = ViewBindings.findChildViewById(rootView, id);
      if (menuItem1Ll == null) {
        break missingId;
      }

      id = R.id.menu_item_1_tv;
      TextView menuItem1Tv = ViewBindings.findChildViewById(rootView, id);
      if (menuItem1Tv == null) {
        break missingId;
      }

      id = R.id.menu_item_2_iv;
      ImageView menuItem2Iv = ViewBindings.findChildViewById(rootView, id);
      if (menuItem2Iv == null) {
        break missingId;
      }

      id = R.id.menu_item_2_ll;
      LinearLayout menuItem2Ll = ViewBindings.findChildViewById(rootView, id);
      if (menuItem2Ll == null) {
        break missingId;
      }

      id = R.id.menu_item_2_tv;
      TextView menuItem2Tv = ViewBindings.findChildViewById(rootView, id);
      if (menuItem2Tv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.role_project_tv;
      TextView roleProjectTv = ViewBindings.findChildViewById(rootView, id);
      if (roleProjectTv == null) {
        break missingId;
      }

      id = R.id.say_hi_lottie_animation_view;
      LottieAnimationView sayHiLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (sayHiLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.say_hi_tv;
      TextView sayHiTv = ViewBindings.findChildViewById(rootView, id);
      if (sayHiTv == null) {
        break missingId;
      }

      id = R.id.thumbs_up_chat_edit_ll;
      LinearLayout thumbsUpChatEditLl = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUpChatEditLl == null) {
        break missingId;
      }

      // All fifteen lookups passed; a root of another type fails here with ClassCastException, not
      // with the missing-ID message.
      return new ActAvatarPopuwinBinding((CoordinatorLayout) rootView, avatarZav,
          chatEditLoadingBtn, closeImageBtn, contentLl, menuItem1Iv, menuItem1Ll, menuItem1Tv,
          menuItem2Iv, menuItem2Ll, menuItem2Tv, nameTv, roleProjectTv, sayHiLottieAnimationView,
          sayHiTv, thumbsUpChatEditLl);
    }
    // Maps the numeric ID back to its full package:type/entry resource name, so a missing
    // say_hi_tv gives a message ending in id/say_hi_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
