/*
 * Holds typed references to the views of one row layout, so callers can fill its title, date,
 * address, count, status, image and button views without repeated lookups. Both inflate overloads
 * build the row from its layout resource and hand the result to bind. bind looks up each of
 * thirteen child views by resource id and fails fast when one is absent. The row's top view must
 * be a ConstraintLayout, because bind casts to that type. Every field is final and set once by the
 * constructor, so a binding never changes after it is built.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LinearImageLayout;

public final class ModuleCommunityActRecyclerItemBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns it so the whole row can be placed in a list
   * or container as one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actTitleTv;

  @NonNull
  public final Button actionBtn;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final QMUIRadiusImageView2 img;

  @NonNull
  public final TextView lastTv;

  @NonNull
  public final View line;

  @NonNull
  public final LinearImageLayout linearImgLayout;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView numberTipsTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final ImageView tagIv;

  /**
   * Stores the views exactly as given without checking them; only bind guarantees that each one
   * was found, so direct callers must pass real views.
   */
  public ModuleCommunityActRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actTitleTv, @NonNull Button actionBtn, @NonNull TextView addressTv,
      @NonNull TextView dayTv, @NonNull QMUIRadiusImageView2 img, @NonNull TextView lastTv,
      @NonNull View line, @NonNull LinearImageLayout linearImgLayout, @NonNull TextView monthTv,
      @NonNull TextView numberTipsTv, @NonNull TextView numberTv, @NonNull ImageView statusIv,
      @NonNull ImageView tagIv) {
    this.rootView = rootView;
    this.actTitleTv = actTitleTv;
    this.actionBtn = actionBtn;
    this.addressTv = addressTv;
    this.dayTv = dayTv;
    this.img = img;
    this.lastTv = lastTv;
    this.line = line;
    this.linearImgLayout = linearImgLayout;
    this.monthTv = monthTv;
    this.numberTipsTv = numberTipsTv;
    this.numberTv = numberTv;
    this.statusIv = statusIv;
    this.tagIv = tagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommunityActRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the caller must
    // set params or attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommunityActRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // done separately so that this call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.module_community_act_recycler_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommunityActRecyclerItemBinding bind(@NonNull View rootView) {
    // Looks up each child in a fixed order inside the labeled block; the first lookup that returns
    // null breaks out, leaving id set to that child's id. For example, if address_tv is absent but
    // act_title_tv and action_btn exist, the block exits on the third lookup with id equal to
    // R.id.address_tv, and the message names that resource.
    int id;
    missingId: {
      // id is assigned before each lookup so that it names the view being searched for whenever a
      // break happens.
      id = R.id.act_title_tv;
      TextView actTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actTitleTv == null) {
        break missingId;
      }

      id = R.id.action_btn;
      Button actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.img;
      QMUIRadiusImageView2 img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.last_tv;
      TextView lastTv = ViewBindings.findChildViewById(rootView, id);
      if (lastTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear_img_layout;
      LinearImageLayout linearImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearImgLayout == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.number_tips_tv;
      TextView numberTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTipsTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.tag_iv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new ModuleCommunityActRecyclerItemBinding((ConstraintLayout) rootView, actTitleTv,
          actionBtn, addressTv, dayTv, img, lastTv, line, linearImgLayout, monthTv, numberTipsTv,
          numberTv, statusIv, tagIv);
    }
    // getResourceName gives the full package:type/entry name, so the error points to the exact
    // layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
