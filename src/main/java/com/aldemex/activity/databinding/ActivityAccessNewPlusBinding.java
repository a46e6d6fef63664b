/*
 * Gives callers typed references to the views of the activity_access_new_plus layout, so they do
 * not need their own findViewById calls. A caller gets an instance in one of two ways: inflate
 * builds the layout and hands its root to bind, or bind is called directly on a root view that
 * already exists. bind looks up twenty-two child ids in a fixed order. It either passes every view
 * it finds to the constructor or throws on the first id that is not found, so an instance returned
 * by bind never holds a null field. Apart from these final references the object keeps no state.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.AdCardView;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;
import com.aldemex.activity.module.property.access.AccessQrcodeLayout;

public final class ActivityAccessNewPlusBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind obtains it by casting the passed view,
   * so a layout whose top-level element is not a CoordinatorLayout fails with a
   * ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AccessQrcodeLayout accessQrcode;

  @NonNull
  public final AdCardView adCard;

  @NonNull
  public final View animationView;

  @NonNull
  public final ImageView broadcastIcon;

  @NonNull
  public final TextView broadcastRetry;

  @NonNull
  public final TextView broadcastText;

  @NonNull
  public final QMUIRoundButton btnBle;

  @NonNull
  public final Guideline guidelineScan;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageRefresh;

  @NonNull
  public final ImageView imageScanBle;

  @NonNull
  public final QMUIRoundLinearLayout layoutBroadcast;

  @NonNull
  public final QMUIRoundLinearLayout layoutBroadcastDisable;

  @NonNull
  public final FrameLayout layoutBroadcastRoot;

  /**
   * This field is not found by id. bind fills it with the same root object it stores in rootView,
   * so both fields point at one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final QMUIRoundConstraintLayout layoutScan;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final RecyclerView recyclerAccess;

  @NonNull
  public final RecyclerView recyclerScan;

  @NonNull
  public final TextView textArrange;

  @NonNull
  public final TextView textListHeader;

  @NonNull
  public final TextView textScanSubTitle;

  @NonNull
  public final TextView textScanTitle;

  /**
   * Stores the references it is given without checking any of them; only the bind path guarantees
   * that all of them are non-null.
   */
  public ActivityAccessNewPlusBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AccessQrcodeLayout accessQrcode, @NonNull AdCardView adCard,
      @NonNull View animationView, @NonNull ImageView broadcastIcon,
      @NonNull TextView broadcastRetry, @NonNull TextView broadcastText,
      @NonNull QMUIRoundButton btnBle, @NonNull Guideline guidelineScan,
      @NonNull ImageView imageArrow, @NonNull ImageView imageRefresh,
      @NonNull ImageView imageScanBle, @NonNull QMUIRoundLinearLayout layoutBroadcast,
      @NonNull QMUIRoundLinearLayout layoutBroadcastDisable,
      @NonNull FrameLayout layoutBroadcastRoot, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull QMUIRoundConstraintLayout layoutScan, @NonNull LottieAnimationView loadingLottie,
      @NonNull RecyclerView recyclerAccess, @NonNull RecyclerView recyclerScan,
      @NonNull TextView textArrange, @NonNull TextView textListHeader,
      @NonNull TextView textScanSubTitle, @NonNull TextView textScanTitle) {
    this.rootView = rootView;
    this.accessQrcode = accessQrcode;
    this.adCard = adCard;
    this.animationView = animationView;
    this.broadcastIcon = broadcastIcon;
    this.broadcastRetry = broadcastRetry;
    this.broadcastText = broadcastText;
    this.btnBle = btnBle;
    this.guidelineScan = guidelineScan;
    this.imageArrow = imageArrow;
    this.imageRefresh = imageRefresh;
    this.imageScanBle = imageScanBle;
    this.layoutBroadcast = layoutBroadcast;
    this.layoutBroadcastDisable = layoutBroadcastDisable;
    this.layoutBroadcastRoot = layoutBroadcastRoot;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutScan = layoutScan;
    this.loadingLottie = loadingLottie;
    this.recyclerAccess = recyclerAccess;
    this.recyclerScan = recyclerScan;
    this.textArrange = textArrange;
    this.textListHeader = textListHeader;
    this.textScanSubTitle = textScanSubTitle;
    this.textScanTitle = textScanTitle;
  }

  /**
   * The return type is narrowed to CoordinatorLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached and has no layout
   * params from a container until the caller places it somewhere.
   */
  @NonNull
  public static ActivityAccessNewPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessNewPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving attachment to the explicit addView below. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_access_new_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs every id lookup on the fresh root, so a layout that lacks a required view fails here
    // instead of on first use.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere as well as one coming from inflate. Each failed
   * lookup jumps to the shared error code after the labeled block, and id still holds the id that
   * failed.
   */
  @NonNull
  public static ActivityAccessNewPlusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return statement, so execution only reaches the lines
    // after the block when some lookup returned null.
    missingId: {
      id = R.id.access_qrcode;
      // findChildViewById returns null when no view with this id is found, and its generic result
      // is assigned to the declared type without an explicit cast.
      AccessQrcodeLayout accessQrcode = ViewBindings.findChildViewById(rootView, id);
      if (accessQrcode == null) {
        break missingId;
      }

      id = R.id.ad_card;
      AdCardView adCard = ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        break missingId;
      }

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

      id = R.id.btn_ble;
      QMUIRoundButton btnBle = ViewBindings.findChildViewById(rootView, id);
      if (btnBle == null) {
        break missingId;
      }

      id = R.id.guideline_scan;
      Guideline guidelineScan = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScan == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_refresh;
      ImageView imageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageRefresh == null) {
        break missingId;
      }

      id = R.id.image_scan_ble;
      ImageView imageScanBle = ViewBindings.findChildViewById(rootView, id);
      if (imageScanBle == null) {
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

      // No lookup happens here: the root itself is reused for the coordinatorLayout field. If the
      // root has the wrong type the cast throws a ClassCastException, and because id is not
      // updated, that failure does not go through the missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.layout_scan;
      QMUIRoundConstraintLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.recycler_access;
      RecyclerView recyclerAccess = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAccess == null) {
        break missingId;
      }

      id = R.id.recycler_scan;
      RecyclerView recyclerScan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerScan == null) {
        break missingId;
      }

      id = R.id.text_arrange;
      TextView textArrange = ViewBindings.findChildViewById(rootView, id);
      if (textArrange == null) {
        break missingId;
      }

      id = R.id.text_list_header;
      TextView textListHeader = ViewBindings.findChildViewById(rootView, id);
      if (textListHeader == null) {
        break missingId;
      }

      id = R.id.text_scan_subTitle;
      TextView textScanSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textScanSubTitle == null) {
        break missingId;
      }

      id = R.id.text_scan_title;
      TextView textScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (textScanTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The same root object is passed twice, once as
      // rootView and once as coordinatorLayout.
      return new ActivityAccessNewPlusBinding((CoordinatorLayout) rootView, accessQrcode, adCard,
          animationView, broadcastIcon, broadcastRetry, broadcastText, btnBle, guidelineScan,
          imageArrow, imageRefresh, imageScanBle, layoutBroadcast, layoutBroadcastDisable,
          layoutBroadcastRoot, coordinatorLayout, layoutScan, loadingLottie, recyclerAccess,
          recyclerScan, textArrange, textListHeader, textScanSubTitle, textScanTitle);
    }
    // id keeps the value assigned just before the break, so the message names the first missing
    // view. For example, a layout without ad_card fails after access_qrcode is found, and the name
    // has the form package:id/ad_card.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than a null return, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
