/*
 * Provides typed access to twenty-four descendants of a layout whose root is a FrameLayout. They
 * include QMUI rounded containers, a LottieAnimationView, two RecyclerViews, a CoordinatorLayout,
 * a ConstraintLayout Guideline, and custom AccessQrcodeLayout and RateCollectionComponent views.
 * The two inflate overloads build the hierarchy from R.layout.activity_access_new and pass its
 * root to bind, and bind can also be called directly on a root inflated elsewhere. bind resolves
 * every ID in sequence and constructs the object only once all twenty-four are found, so an
 * instance obtained from it has every public field non-null, and being final they stay that way.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;
import com.aldemex.activity.common.widget.view.ratepackage.RateCollectionComponent;
import com.aldemex.activity.module.property.access.AccessQrcodeLayout;

public final class ActivityAccessNewBinding implements ViewBinding {
  /**
   * The outermost FrameLayout returned by getRoot; layoutRoot is a separate CoordinatorLayout
   * found inside it, not this root.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AccessQrcodeLayout accessQrcode;

  /**
   * Declared as plain View, so any view class under R.id.animation_view satisfies bind; methods
   * specific to a subclass need a cast by the caller.
   */
  @NonNull
  public final View animationView;

  @NonNull
  public final ImageView broadcastIcon;

  @NonNull
  public final TextView broadcastRetry;

  @NonNull
  public final TextView broadcastText;

  /**
   * A QMUIRoundButton from the QMUI library; like every field it is final, so binding a new
   * hierarchy takes a new instance from bind.
   */
  @NonNull
  public final QMUIRoundButton btnBle;

  /**
   * A Guideline is a view in the hierarchy too, so it is looked up and null-checked like the
   * visible children; removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineScan;

  @NonNull
  public final LinearLayout headLayout;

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

  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final QMUIRoundConstraintLayout layoutScan;

  /**
   * Binding only fetches this LottieAnimationView; nothing in this class starts or stops its
   * animation.
   */
  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final RateCollectionComponent rateComponent;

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
   * Assigns the references without checks; only bind verifies that each one exists.
   */
  public ActivityAccessNewBinding(@NonNull FrameLayout rootView,
      @NonNull AccessQrcodeLayout accessQrcode, @NonNull View animationView,
      @NonNull ImageView broadcastIcon, @NonNull TextView broadcastRetry,
      @NonNull TextView broadcastText, @NonNull QMUIRoundButton btnBle,
      @NonNull Guideline guidelineScan, @NonNull LinearLayout headLayout,
      @NonNull ImageView imageArrow, @NonNull ImageView imageRefresh,
      @NonNull ImageView imageScanBle, @NonNull QMUIRoundLinearLayout layoutBroadcast,
      @NonNull QMUIRoundLinearLayout layoutBroadcastDisable,
      @NonNull FrameLayout layoutBroadcastRoot, @NonNull CoordinatorLayout layoutRoot,
      @NonNull QMUIRoundConstraintLayout layoutScan, @NonNull LottieAnimationView loadingLottie,
      @NonNull RateCollectionComponent rateComponent, @NonNull RecyclerView recyclerAccess,
      @NonNull RecyclerView recyclerScan, @NonNull TextView textArrange,
      @NonNull TextView textListHeader, @NonNull TextView textScanSubTitle,
      @NonNull TextView textScanTitle) {
    this.rootView = rootView;
    this.accessQrcode = accessQrcode;
    this.animationView = animationView;
    this.broadcastIcon = broadcastIcon;
    this.broadcastRetry = broadcastRetry;
    this.broadcastText = broadcastText;
    this.btnBle = btnBle;
    this.guidelineScan = guidelineScan;
    this.headLayout = headLayout;
    this.imageArrow = imageArrow;
    this.imageRefresh = imageRefresh;
    this.imageScanBle = imageScanBle;
    this.layoutBroadcast = layoutBroadcast;
    this.layoutBroadcastDisable = layoutBroadcastDisable;
    this.layoutBroadcastRoot = layoutBroadcastRoot;
    this.layoutRoot = layoutRoot;
    this.layoutScan = layoutScan;
    this.loadingLottie = loadingLottie;
    this.rateComponent = rateComponent;
    this.recyclerAccess = recyclerAccess;
    this.recyclerScan = recyclerScan;
    this.textArrange = textArrange;
    this.textListHeader = textListHeader;
    this.textScanSubTitle = textScanSubTitle;
    this.textScanTitle = textScanTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers can use
   * FrameLayout methods on the result without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: delegates with a null parent and attachToParent false, so the XML root's
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root that bind
    // expects; passing parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.activity_access_new, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessNewBinding bind(@NonNull View rootView) {
    // Records the ID under lookup; its value at the break identifies the failing view for the
    // error message.
    int id;
    missingId: {
      id = R.id.access_qrcode;
      // Matching is by ID only; if a view of another class carries R.id.access_qrcode, the
      // assignment to the typed local throws ClassCastException instead of reaching the missing-ID
      // path.
      AccessQrcodeLayout accessQrcode = ViewBindings.findChildViewById(rootView, id);
      if (accessQrcode == null) {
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

      id = R.id.head_layout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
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

      // Searched for among the descendants of rootView; ViewBindings.findChildViewById does not
      // test the root itself, so this ID must sit below the FrameLayout root.
      id = R.id.layout_root;
      CoordinatorLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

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

      id = R.id.rate_component;
      RateCollectionComponent rateComponent = ViewBindings.findChildViewById(rootView, id);
      if (rateComponent == null) {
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

      // Checks run in alphabetical order of ID name; with R.id.text_arrange and
      // R.id.text_scan_title both absent, the error names text_arrange, because the block is left
      // at the first null.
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

      // Reached only after all twenty-four lookups succeed; the FrameLayout cast fails with
      // ClassCastException if the root passed to bind has another type.
      return new ActivityAccessNewBinding((FrameLayout) rootView, accessQrcode, animationView,
          broadcastIcon, broadcastRetry, broadcastText, btnBle, guidelineScan, headLayout,
          imageArrow, imageRefresh, imageScanBle, layoutBroadcast, layoutBroadcastDisable,
          layoutBroadcastRoot, layoutRoot, layoutScan, loadingLottie, rateComponent, recyclerAccess,
          recyclerScan, textArrange, textListHeader, textScanSubTitle, textScanTitle);
    }
    // On failure id still holds the last assigned ID, e.g. R.id.loading_lottie if that lookup
    // returned null, and getResourceName expands it to its full "package:type/entry" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
