/*
 * Holds typed references to the eleven descendant views of the activity_owner_info_supplement
 * layout, under a CoordinatorLayout root. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up every child by ID and hands them to the
 * constructor, so a binding is only produced when all eleven were found. Callers use getRoot as
 * the content view and reach the children through the public final fields, which stay fixed after
 * construction.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.SecretCheckBoxView;

public final class ActivityOwnerInfoSupplementBinding implements ViewBinding {
  /**
   * The root view itself, returned by getRoot; it is typed CoordinatorLayout because bind casts
   * the view it is given to that class.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final TextView certTipTv;

  @NonNull
  public final TextView houseInfoTv;

  @NonNull
  public final EditText ownerIdCardEt;

  @NonNull
  public final EditText ownerNameEt;

  @NonNull
  public final TextView ownerPhoneTv;

  @NonNull
  public final LinearLayout roleContainer;

  @NonNull
  public final TextView roleTv;

  @NonNull
  public final SecretCheckBoxView secretView;

  @NonNull
  public final BGASortableNinePhotoLayout snplPhotos;

  @NonNull
  public final TextView submitBtn;

  /**
   * Only assigns the arguments and checks nothing; bind is the path that supplies views already
   * confirmed non-null and found under one root.
   */
  public ActivityOwnerInfoSupplementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout agreementLayout, @NonNull TextView certTipTv,
      @NonNull TextView houseInfoTv, @NonNull EditText ownerIdCardEt,
      @NonNull EditText ownerNameEt, @NonNull TextView ownerPhoneTv,
      @NonNull LinearLayout roleContainer, @NonNull TextView roleTv,
      @NonNull SecretCheckBoxView secretView, @NonNull BGASortableNinePhotoLayout snplPhotos,
      @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.certTipTv = certTipTv;
    this.houseInfoTv = houseInfoTv;
    this.ownerIdCardEt = ownerIdCardEt;
    this.ownerNameEt = ownerNameEt;
    this.ownerPhoneTv = ownerPhoneTv;
    this.roleContainer = roleContainer;
    this.roleTv = roleTv;
    this.secretView = secretView;
    this.snplPhotos = snplPhotos;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOwnerInfoSupplementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflater generates no layout params for
    // the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnerInfoSupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attachment
    // is always false here and done by hand below, so the view returned is the layout's own top
    // view and not the parent.
    View root = inflater.inflate(R.layout.activity_owner_info_supplement, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOwnerInfoSupplementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.agreementLayout;
      // The generic result is cast to the declared type on assignment, so an ID that belongs to a
      // view of another class throws ClassCastException here instead of taking the missing-view
      // path.
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.certTipTv;
      TextView certTipTv = ViewBindings.findChildViewById(rootView, id);
      if (certTipTv == null) {
        break missingId;
      }

      id = R.id.houseInfoTv;
      TextView houseInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (houseInfoTv == null) {
        break missingId;
      }

      id = R.id.ownerIdCardEt;
      EditText ownerIdCardEt = ViewBindings.findChildViewById(rootView, id);
      if (ownerIdCardEt == null) {
        break missingId;
      }

      id = R.id.ownerNameEt;
      EditText ownerNameEt = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameEt == null) {
        break missingId;
      }

      id = R.id.ownerPhoneTv;
      TextView ownerPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (ownerPhoneTv == null) {
        break missingId;
      }

      id = R.id.roleContainer;
      LinearLayout roleContainer = ViewBindings.findChildViewById(rootView, id);
      if (roleContainer == null) {
        break missingId;
      }

      id = R.id.roleTv;
      TextView roleTv = ViewBindings.findChildViewById(rootView, id);
      if (roleTv == null) {
        break missingId;
      }

      id = R.id.secretView;
      SecretCheckBoxView secretView = ViewBindings.findChildViewById(rootView, id);
      if (secretView == null) {
        break missingId;
      }

      id = R.id.snplPhotos;
      BGASortableNinePhotoLayout snplPhotos = ViewBindings.findChildViewById(rootView, id);
      if (snplPhotos == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; a root that is not a CoordinatorLayout
      // fails this cast with ClassCastException.
      return new ActivityOwnerInfoSupplementBinding((CoordinatorLayout) rootView, agreementLayout,
          certTipTv, houseInfoTv, ownerIdCardEt, ownerNameEt, ownerPhoneTv, roleContainer, roleTv,
          secretView, snplPhotos, submitBtn);
    }
    // Example: if certTipTv and submitBtn are both absent, only certTipTv is named, because the
    // lookups run in the order above and stop at the first null; getResourceName turns the int
    // into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
