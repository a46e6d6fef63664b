/*
 * Gives typed access to the views of an order header layout: a broadcast area with its icon, text,
 * retry label and disabled variant, two rounded buttons, an arrow image, an automatic label and an
 * animation view. inflate creates the tree, and bind resolves all eleven children by id in a fixed
 * order, throwing on the first one absent, then stores them with the root in final fields. bind
 * only searches by id and casts, so a view with a matching id but a different class fails with
 * ClassCastException rather than the missing-view message.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class AccessOrderHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under animation_view without a narrowing
   * cast.
   */
  @NonNull
  public final View animationView;

  @NonNull
  public final ImageView broadcastIcon;

  @NonNull
  public final TextView broadcastRetry;

  @NonNull
  public final TextView broadcastText;

  @NonNull
  public final QMUIRoundButton btn;

  @NonNull
  public final QMUIRoundButton btnBle;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final QMUIRoundLinearLayout layoutBroadcast;

  @NonNull
  public final QMUIRoundLinearLayout layoutBroadcastDisable;

  @NonNull
  public final FrameLayout layoutBroadcastRoot;

  @NonNull
  public final TextView textAutomatic;

  public AccessOrderHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View animationView, @NonNull ImageView broadcastIcon,
      @NonNull TextView broadcastRetry, @NonNull TextView broadcastText,
      @NonNull QMUIRoundButton btn, @NonNull QMUIRoundButton btnBle,
      @NonNull ImageView imageArrow, @NonNull QMUIRoundLinearLayout layoutBroadcast,
      @NonNull QMUIRoundLinearLayout layoutBroadcastDisable,
      @NonNull FrameLayout layoutBroadcastRoot, @NonNull TextView textAutomatic) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.broadcastIcon = broadcastIcon;
    this.broadcastRetry = broadcastRetry;
    this.broadcastText = broadcastText;
    this.btn = btn;
    this.btnBle = btnBle;
    this.imageArrow = imageArrow;
    this.layoutBroadcast = layoutBroadcast;
    this.layoutBroadcastDisable = layoutBroadcastDisable;
    this.layoutBroadcastRoot = layoutBroadcastRoot;
    this.textAutomatic = textAutomatic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessOrderHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; the view joins it through addView
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static AccessOrderHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.access_order_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessOrderHeadLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with that view's id in id.
    int id;
    missingId: {
      id = R.id.animation_view;
      View animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.broadcast_icon;
      ImageView broadcastIcon = ViewBindings.findChildViewById(rootView, id);
      if (broadcastIcon == null) {
        break missingId;
      }

      id = R.id.broadcast_retry;
      TextView broadcastRetry = ViewBindings.findChildViewById(rootView, id);
      if (broadcastRetry == null) {
        break missingId;
      }

      id = R.id.broadcast_text;
      TextView broadcastText = ViewBindings.findChildViewById(rootView, id);
      if (broadcastText == null) {
        break missingId;
      }

      id = R.id.btn;
      QMUIRoundButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_ble;
      QMUIRoundButton btnBle = ViewBindings.findChildViewById(rootView, id);
      if (btnBle == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.layout_broadcast;
      QMUIRoundLinearLayout layoutBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (layoutBroadcast == null) {
        break missingId;
      }

      id = R.id.layout_broadcast_disable;
      QMUIRoundLinearLayout layoutBroadcastDisable = ViewBindings.findChildViewById(rootView, id);
      if (layoutBroadcastDisable == null) {
        break missingId;
      }

      id = R.id.layout_broadcast_root;
      FrameLayout layoutBroadcastRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutBroadcastRoot == null) {
        break missingId;
      }

      id = R.id.text_automatic;
      TextView textAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (textAutomatic == null) {
        break missingId;
      }

      // Every lookup above succeeded to get here; the root is cast to ConstraintLayout, which
      // throws if the layout's top view is another class.
      return new AccessOrderHeadLayoutBinding((ConstraintLayout) rootView, animationView,
          broadcastIcon, broadcastRetry, broadcastText, btn, btnBle, imageArrow, layoutBroadcast,
          layoutBroadcastDisable, layoutBroadcastRoot, textAutomatic);
    }
    // For example, if layout_broadcast_disable is missing, the first eight checks pass, id keeps
    // that id, and the message ends with its resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
