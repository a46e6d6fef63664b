/*
 * Binds the fragment_reward_refund_notify layout, a RelativeLayout holding a head image, two
 * divider views and several text fields. inflate inflates the layout, attaches it only on request,
 * and passes the root to bind. bind casts the root, then resolves eleven child views by id in a
 * fixed order and throws a NullPointerException naming the first one missing. The root is exposed
 * twice: as rootView for getRoot and as rootLayout under its layout id name.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class FragmentRewardRefundNotifyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is the same object as rootView. bind fills it from the root itself, not from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Both dividers are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final View divideView1;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final QMUIRadiusImageView2 headImg;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView messageValueTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView viewTv;

  public FragmentRewardRefundNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull View divideView, @NonNull View divideView1,
      @NonNull TextView fromTv, @NonNull QMUIRadiusImageView2 headImg, @NonNull TextView infoTv,
      @NonNull TextView messageTv, @NonNull TextView messageValueTv, @NonNull TextView priceTv,
      @NonNull TextView symbolTv, @NonNull TextView timeTv, @NonNull TextView viewTv) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.divideView = divideView;
    this.divideView1 = divideView1;
    this.fromTv = fromTv;
    this.headImg = headImg;
    this.infoTv = infoTv;
    this.messageTv = messageTv;
    this.messageValueTv = messageValueTv;
    this.priceTv = priceTv;
    this.symbolTv = symbolTv;
    this.timeTv = timeTv;
    this.viewTv = viewTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardRefundNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardRefundNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reward_refund_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardRefundNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, before any missing-id message could appear.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      // This id is divide_view_1, unlike the first divider's divide_view. If the second divider is
      // absent, the error names divide_view_1 even when divide_view exists.
      id = R.id.divide_view_1;
      View divideView1 = ViewBindings.findChildViewById(rootView, id);
      if (divideView1 == null) {
        break missingId;
      }

      id = R.id.from_tv;
      TextView fromTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      // The head image is a QMUIRadiusImageView2. A head_img view of another class throws
      // ClassCastException instead of being reported as missing.
      QMUIRadiusImageView2 headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.message_value_tv;
      TextView messageValueTv = ViewBindings.findChildViewById(rootView, id);
      if (messageValueTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.symbol_tv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.view_tv;
      TextView viewTv = ViewBindings.findChildViewById(rootView, id);
      if (viewTv == null) {
        break missingId;
      }

      // The root is passed twice, once cast for rootView and once already cast as rootLayout, so
      // both fields refer to one RelativeLayout.
      return new FragmentRewardRefundNotifyBinding((RelativeLayout) rootView, rootLayout,
          divideView, divideView1, fromTv, headImg, infoTv, messageTv, messageValueTv, priceTv,
          symbolTv, timeTv, viewTv);
    }
    // id holds the last id tried. For example, if view_tv alone is missing, all ten earlier
    // lookups succeed, id is R.id.view_tv, and the message ends in id/view_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
