/*
 * Gives typed, final access to the eleven views of the item_f_slider_delete_new layout, rooted at
 * a LinearLayout. Each inflate overload creates the tree and calls bind. bind resolves the ten
 * children by id in a fixed order and only then builds the binding. Eight of its child fields and
 * ids match those of ItemFPeopleWithoutArrowBinding; tvModifyUser and tvQuestion are its own.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ItemFSliderDeleteNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarImageView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnRecover;

  @NonNull
  public final TextView identityTv;

  /**
   * ivBtnDelete is an ImageButton; the layout view under R.id.ivBtnDelete must be one, or the
   * typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton ivBtnDelete;

  @NonNull
  public final LinearLayout llNameAndRole;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView tvIdentfy;

  @NonNull
  public final TextView tvModifyUser;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Assigns each view unchecked; the presence and type checks happen only in bind before this is
   * called.
   */
  public ItemFSliderDeleteNewBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 avatarImageView, @NonNull TextView btnApply,
      @NonNull TextView btnRecover, @NonNull TextView identityTv,
      @NonNull ImageButton ivBtnDelete, @NonNull LinearLayout llNameAndRole,
      @NonNull TextView nameTv, @NonNull TextView tvIdentfy, @NonNull TextView tvModifyUser,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.btnApply = btnApply;
    this.btnRecover = btnRecover;
    this.identityTv = identityTv;
    this.ivBtnDelete = ivBtnDelete;
    this.llNameAndRole = llNameAndRole;
    this.nameTv = nameTv;
    this.tvIdentfy = tvIdentfy;
    this.tvModifyUser = tvModifyUser;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFSliderDeleteNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which yields a detached tree whose root layout
    // params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFSliderDeleteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here serves only to build LayoutParams; adding to it is left to the check below.
    View root = inflater.inflate(R.layout.item_f_slider_delete_new, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFSliderDeleteNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // The ten lookups stop at the first null, and because id is assigned before each lookup, the
    // thrown message names exactly that view.
    missingId: {
      id = R.id.avatarImageView;
      QMUIRadiusImageView2 avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnRecover;
      TextView btnRecover = ViewBindings.findChildViewById(rootView, id);
      if (btnRecover == null) {
        break missingId;
      }

      id = R.id.identity_tv;
      TextView identityTv = ViewBindings.findChildViewById(rootView, id);
      if (identityTv == null) {
        break missingId;
      }

      id = R.id.ivBtnDelete;
      ImageButton ivBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnDelete == null) {
        break missingId;
      }

      id = R.id.llNameAndRole;
      LinearLayout llNameAndRole = ViewBindings.findChildViewById(rootView, id);
      if (llNameAndRole == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tvIdentfy;
      TextView tvIdentfy = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentfy == null) {
        break missingId;
      }

      // tv_modify_user is the layout id behind tvModifyUser; lookups use the snake-case resource
      // name, not the field name.
      id = R.id.tv_modify_user;
      TextView tvModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyUser == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ItemFSliderDeleteNewBinding((LinearLayout) rootView, avatarImageView, btnApply,
          btnRecover, identityTv, ivBtnDelete, llNameAndRole, nameTv, tvIdentfy, tvModifyUser,
          tvQuestion);
    }
    // getResourceName turns the numeric id into its package:type/name string so the error can name
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
