/*
 * Looks up fourteen views in the avatar dialog layout and stores each one, cast to its expected
 * type, in a field of AvatarDialogActivity. This binding attaches no listeners. unbind reverses
 * the assignments by nulling the same fields, and it may run only once per binding. The
 * constructor runs on the UI thread and needs source to already hold the inflated layout, because
 * every lookup is required.
 */
package com.aldemex.activity.module.user.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.common.widget.view.LoadingButton;

public class AvatarDialogActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind copies it into a local and clears it before
   * nulling any fields, so a repeated call hits the null check.
   */
  private AvatarDialogActivity target;

  @UiThread
  public AvatarDialogActivity_ViewBinding(AvatarDialogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not the given class. A layout missing any of these ids therefore fails at
    // construction rather than on later use.
    target.mZZEAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar_zav, "field 'mZZEAvatarView'", ZZEAvatarView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mRoleProjectTv = Utils.findRequiredViewAsType(source, R.id.role_project_tv, "field 'mRoleProjectTv'", TextView.class);
    // Each of the two menu items binds a container, an icon and a label, in the same order for
    // item 1 and item 2.
    target.mMenuItem1Ll = Utils.findRequiredViewAsType(source, R.id.menu_item_1_ll, "field 'mMenuItem1Ll'", LinearLayout.class);
    target.mMenuItem1Iv = Utils.findRequiredViewAsType(source, R.id.menu_item_1_iv, "field 'mMenuItem1Iv'", ImageView.class);
    target.mMenuItem1Tv = Utils.findRequiredViewAsType(source, R.id.menu_item_1_tv, "field 'mMenuItem1Tv'", TextView.class);
    target.mMenuItem2Ll = Utils.findRequiredViewAsType(source, R.id.menu_item_2_ll, "field 'mMenuItem2Ll'", LinearLayout.class);
    target.mMenuItem2Iv = Utils.findRequiredViewAsType(source, R.id.menu_item_2_iv, "field 'mMenuItem2Iv'", ImageView.class);
    target.mMenuItem2Tv = Utils.findRequiredViewAsType(source, R.id.menu_item_2_tv, "field 'mMenuItem2Tv'", TextView.class);
    target.mSayHiTv = Utils.findRequiredViewAsType(source, R.id.say_hi_tv, "field 'mSayHiTv'", TextView.class);
    target.mSayHiLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.say_hi_lottie_animation_view, "field 'mSayHiLottieAnimationView'", LottieAnimationView.class);
    target.mThumbsUpChatEditLl = Utils.findRequiredViewAsType(source, R.id.thumbs_up_chat_edit_ll, "field 'mThumbsUpChatEditLl'", LinearLayout.class);
    target.mChatLoadingBtn = Utils.findRequiredViewAsType(source, R.id.chat_edit_loading_btn, "field 'mChatLoadingBtn'", LoadingButton.class);
    target.mCloseImageBtn = Utils.findRequiredViewAsType(source, R.id.close_image_btn, "field 'mCloseImageBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, code that reads the activity's view fields after unbind sees null
    // instead of views that have been torn down.
    target.mZZEAvatarView = null;
    target.mNameTv = null;
    target.mRoleProjectTv = null;
    target.mMenuItem1Ll = null;
    target.mMenuItem1Iv = null;
    target.mMenuItem1Tv = null;
    target.mMenuItem2Ll = null;
    target.mMenuItem2Iv = null;
    target.mMenuItem2Tv = null;
    target.mSayHiTv = null;
    target.mSayHiLottieAnimationView = null;
    target.mThumbsUpChatEditLl = null;
    target.mChatLoadingBtn = null;
    target.mCloseImageBtn = null;
  }
}
