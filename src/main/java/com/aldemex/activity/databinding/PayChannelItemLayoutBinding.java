/*
 * Gives typed access to the views of the pay_channel_item_layout resource. Both inflate methods
 * build the view tree and pass its root to bind. bind looks up each required child by id and
 * stores them, with the root, in final fields, and getRoot returns that root. A missing child
 * makes bind throw a NullPointerException naming the first absent id, so a layout edit that drops
 * a view fails as soon as this binding is created.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class PayChannelItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView channelDescTv;

  @NonNull
  public final ImageView channelImg;

  @NonNull
  public final TextView channelInfoTv;

  @NonNull
  public final TextView channelNameTv;

  @NonNull
  public final ImageView channelSecondImg;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final QMUIRoundButton recommendBtn;

  public PayChannelItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelDescTv, @NonNull ImageView channelImg,
      @NonNull TextView channelInfoTv, @NonNull TextView channelNameTv,
      @NonNull ImageView channelSecondImg, @NonNull TextView discountTv, @NonNull ImageView img,
      @NonNull QMUIRoundButton recommendBtn) {
    this.rootView = rootView;
    this.channelDescTv = channelDescTv;
    this.channelImg = channelImg;
    this.channelInfoTv = channelInfoTv;
    this.channelNameTv = channelNameTv;
    this.channelSecondImg = channelSecondImg;
    this.discountTv = discountTv;
    this.img = img;
    this.recommendBtn = recommendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    // The caller must place getRoot into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take the root's layout params from
    // the parent without adding the view. Attaching happens below only on request, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pay_channel_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayChannelItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so leaving this block by break keeps the id of the view
    // that was not found. Lookups run in field order: if channel_img were absent, channel_desc_tv
    // would pass, id would hold R.id.channel_img, and the message below would name that resource.
    missingId: {
      id = R.id.channel_desc_tv;
      TextView channelDescTv = ViewBindings.findChildViewById(rootView, id);
      if (channelDescTv == null) {
        break missingId;
      }

      id = R.id.channel_img;
      ImageView channelImg = ViewBindings.findChildViewById(rootView, id);
      if (channelImg == null) {
        break missingId;
      }

      id = R.id.channel_info_tv;
      TextView channelInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (channelInfoTv == null) {
        break missingId;
      }

      id = R.id.channel_name_tv;
      TextView channelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (channelNameTv == null) {
        break missingId;
      }

      id = R.id.channel_second_img;
      ImageView channelSecondImg = ViewBindings.findChildViewById(rootView, id);
      if (channelSecondImg == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.recommend_btn;
      QMUIRoundButton recommendBtn = ViewBindings.findChildViewById(rootView, id);
      if (recommendBtn == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PayChannelItemLayoutBinding((ConstraintLayout) rootView, channelDescTv, channelImg,
          channelInfoTv, channelNameTv, channelSecondImg, discountTv, img, recommendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
