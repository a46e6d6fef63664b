/*
 * Binds the my_camera_activity screen: a SurfaceView for the camera preview, a ScannerView
 * overlay, cancel and take text views, and an inner RelativeLayout, all under a RelativeLayout
 * root. The one-argument inflate calls the three-argument form with a null parent and no
 * attaching. bind then resolves the five children and throws if any is missing.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ScannerView;

public final class MyCameraActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llOuter;

  @NonNull
  public final SurfaceView svCamera;

  @NonNull
  public final ScannerView topView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtTake;

  public MyCameraActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llOuter, @NonNull SurfaceView svCamera, @NonNull ScannerView topView,
      @NonNull TextView txtCancel, @NonNull TextView txtTake) {
    this.rootView = rootView;
    this.llOuter = llOuter;
    this.svCamera = svCamera;
    this.topView = topView;
    this.txtCancel = txtCancel;
    this.txtTake = txtTake;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument overload, the inflated root gets no layout
    // params from a parent. Attaching is skipped because attachToParent is false there.
    View root = inflater.inflate(R.layout.my_camera_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCameraActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in the order ll_Outer, sv_camera, top_view, txt_cancel, txt_take. id keeps the
      // one being tried, so a break reports exactly that view.
      id = R.id.ll_Outer;
      RelativeLayout llOuter = ViewBindings.findChildViewById(rootView, id);
      if (llOuter == null) {
        break missingId;
      }

      id = R.id.sv_camera;
      SurfaceView svCamera = ViewBindings.findChildViewById(rootView, id);
      if (svCamera == null) {
        break missingId;
      }

      id = R.id.top_view;
      // topView is assigned as the app's own ScannerView type. If the view with this id is some
      // other class, the assignment throws ClassCastException rather than a missing-id error.
      ScannerView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_take;
      TextView txtTake = ViewBindings.findChildViewById(rootView, id);
      if (txtTake == null) {
        break missingId;
      }

      return new MyCameraActivityBinding((RelativeLayout) rootView, llOuter, svCamera, topView,
          txtCancel, txtTake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
