/*
 * Holds typed references to the views of the fragment_wr_old_access layout so callers reach them
 * without repeated lookups. Both inflate overloads create the layout and hand its root to bind.
 * bind finds eleven child views by ID in a fixed order and passes them, with the root cast to
 * LinearLayout, to the constructor. If an ID is absent, bind stops at that lookup and throws a
 * NullPointerException naming it, so a binding returned by bind never holds a null field.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.AdCardView;
import com.aldemex.activity.module.property.access.AccessQrcodeLayout;

public final class FragmentWrOldAccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AccessQrcodeLayout accessQrcodeLayout;

  @NonNull
  public final AdCardView adView;

  /**
   * Typed only as View, so bind applies no cast and accepts any view class under animation_view.
   */
  @NonNull
  public final View animationView;

  @NonNull
  public final QMUIRoundButton btnBle;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final QMUIRoundRelativeLayout itemLayout;

  @NonNull
  public final QMUIRoundLinearLayout layoutBroadcastDisable;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView retryTv;

  @NonNull
  public final TextView textDoorTips;

  public FragmentWrOldAccessBinding(@NonNull LinearLayout rootView,
      @NonNull AccessQrcodeLayout accessQrcodeLayout, @NonNull AdCardView adView,
      @NonNull View animationView, @NonNull QMUIRoundButton btnBle, @NonNull ImageView img,
      @NonNull TextView infoTv, @NonNull QMUIRoundRelativeLayout itemLayout,
      @NonNull QMUIRoundLinearLayout layoutBroadcastDisable, @NonNull TextView nameTv,
      @NonNull TextView retryTv, @NonNull TextView textDoorTips) {
    this.rootView = rootView;
    this.accessQrcodeLayout = accessQrcodeLayout;
    this.adView = adView;
    this.animationView = animationView;
    this.btnBle = btnBle;
    this.img = img;
    this.infoTv = infoTv;
    this.itemLayout = itemLayout;
    this.layoutBroadcastDisable = layoutBroadcastDisable;
    this.nameTv = nameTv;
    this.retryTv = retryTv;
    this.textDoorTips = textDoorTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout parameters declared on the layout's root element are not applied, and
   * the view is left unattached.
   */
  @NonNull
  public static FragmentWrOldAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrOldAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here because attachToRoot is false; attaching
    // happens below, and attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wr_old_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing ID throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWrOldAccessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the error path, with id still
    // holding the ID that failed; reaching the return means all eleven lookups succeeded.
    missingId: {
      id = R.id.access_qrcode_layout;
      // Lookups search the root's descendants, not the root itself; a view of another class under
      // this ID throws ClassCastException instead of the missing-ID error.
      AccessQrcodeLayout accessQrcodeLayout = (AccessQrcodeLayout) ViewBindings.findChildViewById(rootView, id);
      if (accessQrcodeLayout == null) {
        break missingId;
      }

      id = R.id.ad_view;
      AdCardView adView = (AdCardView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.animation_view;
      View animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_ble;
      QMUIRoundButton btnBle = (QMUIRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBle == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.item_layout;
      QMUIRoundRelativeLayout itemLayout = (QMUIRoundRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.layout_broadcast_disable;
      QMUIRoundLinearLayout layoutBroadcastDisable = (QMUIRoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBroadcastDisable == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.retry_tv;
      TextView retryTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (retryTv == null) {
        break missingId;
      }

      id = R.id.text_door_tips;
      TextView textDoorTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDoorTips == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view whose class is not
      // LinearLayout.
      return new FragmentWrOldAccessBinding((LinearLayout) rootView, accessQrcodeLayout, adView,
          animationView, btnBle, img, infoTv, itemLayout, layoutBroadcastDisable, nameTv, retryTv,
          textDoorTips);
    }
    // getResourceName expands the ID into its package:type/entry name for the message, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
