/*
 * Binds the activity_car_check layout. Its NestedScrollView root holds image views, text views,
 * two ConstraintLayout groups, two QMUIRadiusImageView2 views, and two views typed only as View
 * under the ids barrier and barrier2. The inflate methods produce the root and pass it to bind.
 * bind looks up fifteen ids in a fixed order, stops at the first one that is absent and reports it
 * in a NullPointerException. On success every field is final and points at the view found under
 * the root at bind time.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ActivityCarCheckBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView addCarPicImage;

  @NonNull
  public final TextView addCarTitleText;

  @NonNull
  public final TextView addIdentifyText;

  /**
   * This field is typed as plain View, so code that uses it must cast before calling anything
   * specific to the view's real class; bind only requires that some view carries the id.
   */
  @NonNull
  public final View barrier;

  @NonNull
  public final View barrier2;

  @NonNull
  public final TextView carNumberText;

  @NonNull
  public final ImageView deletePic1Image;

  @NonNull
  public final ImageView deletePic2Image;

  @NonNull
  public final QMUIRadiusImageView2 drivingLicenceImage;

  @NonNull
  public final QMUIRadiusImageView2 idCardImage;

  /**
   * The field is typed ConstraintLayout; if the view under llAddDrivingLicence were of another
   * class, the assignment from findChildViewById would fail with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout addDrivingLicenceLayout;

  @NonNull
  public final ConstraintLayout addIdCardLayout;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView uploadCarText;

  /**
   * This view is looked up under upload_id_tv but typed ImageView, so the view behind that id must
   * be an ImageView or bind throws a ClassCastException.
   */
  @NonNull
  public final ImageView uploadIdImage;

  /**
   * The parameters follow the order in which bind passes them. Several share a type (ImageView,
   * TextView, ConstraintLayout), so swapped arguments of the same type would still compile but
   * bind views to the wrong fields.
   */
  public ActivityCarCheckBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView addCarPicImage, @NonNull TextView addCarTitleText,
      @NonNull TextView addIdentifyText, @NonNull View barrier, @NonNull View barrier2,
      @NonNull TextView carNumberText, @NonNull ImageView deletePic1Image,
      @NonNull ImageView deletePic2Image, @NonNull QMUIRadiusImageView2 drivingLicenceImage,
      @NonNull QMUIRadiusImageView2 idCardImage,
      @NonNull ConstraintLayout addDrivingLicenceLayout,
      @NonNull ConstraintLayout addIdCardLayout, @NonNull TextView tipsText,
      @NonNull TextView uploadCarText, @NonNull ImageView uploadIdImage) {
    this.rootView = rootView;
    this.addCarPicImage = addCarPicImage;
    this.addCarTitleText = addCarTitleText;
    this.addIdentifyText = addIdentifyText;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.carNumberText = carNumberText;
    this.deletePic1Image = deletePic1Image;
    this.deletePic2Image = deletePic2Image;
    this.drivingLicenceImage = drivingLicenceImage;
    this.idCardImage = idCardImage;
    this.addDrivingLicenceLayout = addDrivingLicenceLayout;
    this.addIdCardLayout = addIdCardLayout;
    this.tipsText = tipsText;
    this.uploadCarText = uploadCarText;
    this.uploadIdImage = uploadIdImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the NestedScrollView root is returned; the parent only supplies
    // layout params, and addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_car_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step sets id before it searches. For example, if car_number_tv and tips_tv are both
    // missing, the break happens at car_number_tv, and only that id reaches the message.
    missingId: {
      id = R.id.add_car_pic_iv;
      ImageView addCarPicImage = ViewBindings.findChildViewById(rootView, id);
      if (addCarPicImage == null) {
        break missingId;
      }

      id = R.id.add_car_title_tv;
      TextView addCarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (addCarTitleText == null) {
        break missingId;
      }

      id = R.id.add_identify_tv;
      TextView addIdentifyText = ViewBindings.findChildViewById(rootView, id);
      if (addIdentifyText == null) {
        break missingId;
      }

      id = R.id.barrier;
      View barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      View barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.car_number_tv;
      TextView carNumberText = ViewBindings.findChildViewById(rootView, id);
      if (carNumberText == null) {
        break missingId;
      }

      id = R.id.ivDeletePic1;
      ImageView deletePic1Image = ViewBindings.findChildViewById(rootView, id);
      if (deletePic1Image == null) {
        break missingId;
      }

      id = R.id.ivDeletePic2;
      ImageView deletePic2Image = ViewBindings.findChildViewById(rootView, id);
      if (deletePic2Image == null) {
        break missingId;
      }

      id = R.id.ivDrivingLicence;
      QMUIRadiusImageView2 drivingLicenceImage = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenceImage == null) {
        break missingId;
      }

      id = R.id.ivIDCard;
      QMUIRadiusImageView2 idCardImage = ViewBindings.findChildViewById(rootView, id);
      if (idCardImage == null) {
        break missingId;
      }

      id = R.id.llAddDrivingLicence;
      ConstraintLayout addDrivingLicenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDrivingLicenceLayout == null) {
        break missingId;
      }

      id = R.id.llAddIDCard;
      ConstraintLayout addIdCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addIdCardLayout == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.upload_car_tv;
      TextView uploadCarText = ViewBindings.findChildViewById(rootView, id);
      if (uploadCarText == null) {
        break missingId;
      }

      id = R.id.upload_id_tv;
      ImageView uploadIdImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdImage == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all fifteen lookups succeed; a root of
      // another class then throws a ClassCastException.
      return new ActivityCarCheckBinding((NestedScrollView) rootView, addCarPicImage,
          addCarTitleText, addIdentifyText, barrier, barrier2, carNumberText, deletePic1Image,
          deletePic2Image, drivingLicenceImage, idCardImage, addDrivingLicenceLayout,
          addIdCardLayout, tipsText, uploadCarText, uploadIdImage);
    }
    // This line is reached only through a break, with id holding the first of the fifteen ids that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
