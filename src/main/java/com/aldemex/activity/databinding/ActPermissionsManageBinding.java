/*
 * Wraps the act_permissions_manage view tree: a LinearLayout root holding a TextView and six
 * parallel rows, one each for camera, device, location, mic, phone and storage. Each row is a
 * QMUIRoundConstraintLayout with an icon ImageView, a title and a subtitle TextView, and a second
 * ImageView whose ID ends in _right. The inflate overloads build the tree and hand it to bind.
 * bind looks up all thirty-one children by ID in alphabetical order, stops at the first one it
 * cannot find and throws a NullPointerException naming it. Only when every lookup succeeds does it
 * call the constructor. The constructor takes its thirty-two arguments by position, so the order
 * in bind and in the constructor signature must stay aligned.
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

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class ActPermissionsManageBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field refers to a view found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fields are declared in the same alphabetical ID order that bind uses, which groups them by
   * prefix rather than by row. The camera row's views are therefore spread across cameraRight,
   * cameraTitle, cameraSubtitle, imageCamera and layoutCamera.
   */
  @NonNull
  public final ImageView cameraRight;

  @NonNull
  public final TextView cameraSubtitle;

  @NonNull
  public final TextView cameraTitle;

  @NonNull
  public final ImageView deviceRight;

  @NonNull
  public final TextView deviceSubtitle;

  @NonNull
  public final TextView deviceTitle;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final ImageView imageMic;

  @NonNull
  public final ImageView imagePhone;

  @NonNull
  public final ImageView imageStorage;

  /**
   * This and the five layout fields after it are the row containers. Per row, the other four views
   * of the same name are looked up from rootView directly rather than from these containers.
   */
  @NonNull
  public final QMUIRoundConstraintLayout layoutCamera;

  @NonNull
  public final QMUIRoundConstraintLayout layoutDevice;

  @NonNull
  public final QMUIRoundConstraintLayout layoutLocation;

  @NonNull
  public final QMUIRoundConstraintLayout layoutMic;

  @NonNull
  public final QMUIRoundConstraintLayout layoutPhone;

  @NonNull
  public final QMUIRoundConstraintLayout layoutStorage;

  @NonNull
  public final ImageView locationRight;

  @NonNull
  public final TextView locationSubtitle;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final ImageView micRight;

  @NonNull
  public final TextView micSubtitle;

  @NonNull
  public final TextView micTitle;

  @NonNull
  public final ImageView phoneRight;

  @NonNull
  public final TextView phoneSubtitle;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final ImageView storageRight;

  @NonNull
  public final TextView storageSubtitle;

  @NonNull
  public final TextView storageTitle;

  /**
   * Looked up last in bind because text_manage sorts after every storage_ ID.
   */
  @NonNull
  public final TextView textManage;

  /**
   * Parameters are matched only by position and many share a type: twelve TextViews and twelve
   * ImageViews. Swapping two of the same type, for example micTitle and micSubtitle, still
   * compiles and silently binds the wrong views. The call in bind must list arguments in exactly
   * this order.
   */
  public ActPermissionsManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cameraRight, @NonNull TextView cameraSubtitle,
      @NonNull TextView cameraTitle, @NonNull ImageView deviceRight,
      @NonNull TextView deviceSubtitle, @NonNull TextView deviceTitle,
      @NonNull ImageView imageCamera, @NonNull ImageView imageDevice,
      @NonNull ImageView imageLocation, @NonNull ImageView imageMic, @NonNull ImageView imagePhone,
      @NonNull ImageView imageStorage, @NonNull QMUIRoundConstraintLayout layoutCamera,
      @NonNull QMUIRoundConstraintLayout layoutDevice,
      @NonNull QMUIRoundConstraintLayout layoutLocation, @NonNull QMUIRoundConstraintLayout layoutMic,
      @NonNull QMUIRoundConstraintLayout layoutPhone,
      @NonNull QMUIRoundConstraintLayout layoutStorage, @NonNull ImageView locationRight,
      @NonNull TextView locationSubtitle, @NonNull TextView locationTitle,
      @NonNull ImageView micRight, @NonNull TextView micSubtitle, @NonNull TextView micTitle,
      @NonNull ImageView phoneRight, @NonNull TextView phoneSubtitle, @NonNull TextView phoneTitle,
      @NonNull ImageView storageRight, @NonNull TextView storageSubtitle,
      @NonNull TextView storageTitle, @NonNull TextView textManage) {
    this.rootView = rootView;
    this.cameraRight = cameraRight;
    this.cameraSubtitle = cameraSubtitle;
    this.cameraTitle = cameraTitle;
    this.deviceRight = deviceRight;
    this.deviceSubtitle = deviceSubtitle;
    this.deviceTitle = deviceTitle;
    this.imageCamera = imageCamera;
    this.imageDevice = imageDevice;
    this.imageLocation = imageLocation;
    this.imageMic = imageMic;
    this.imagePhone = imagePhone;
    this.imageStorage = imageStorage;
    this.layoutCamera = layoutCamera;
    this.layoutDevice = layoutDevice;
    this.layoutLocation = layoutLocation;
    this.layoutMic = layoutMic;
    this.layoutPhone = layoutPhone;
    this.layoutStorage = layoutStorage;
    this.locationRight = locationRight;
    this.locationSubtitle = locationSubtitle;
    this.locationTitle = locationTitle;
    this.micRight = micRight;
    this.micSubtitle = micSubtitle;
    this.micTitle = micTitle;
    this.phoneRight = phoneRight;
    this.phoneSubtitle = phoneSubtitle;
    this.phoneTitle = phoneTitle;
    this.storageRight = storageRight;
    this.storageSubtitle = storageSubtitle;
    this.storageTitle = storageTitle;
    this.textManage = textManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPermissionsManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPermissionsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params sized for parent without
    // attaching it. Attachment happens only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_permissions_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPermissionsManageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the ID that failed, and all
    // later lookups are skipped. If camera_right through image_storage are found but layout_camera
    // is absent, the message names layout_camera even if other IDs are missing too.
    missingId: {
      id = R.id.camera_right;
      // findChildViewById searches under rootView and returns null when no view has the ID. It
      // casts to the declared type, so a view with the right ID but the wrong class throws
      // ClassCastException instead of the missing-ID error.
      ImageView cameraRight = ViewBindings.findChildViewById(rootView, id);
      if (cameraRight == null) {
        break missingId;
      }

      id = R.id.camera_subtitle;
      TextView cameraSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraSubtitle == null) {
        break missingId;
      }

      id = R.id.camera_title;
      TextView cameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraTitle == null) {
        break missingId;
      }

      id = R.id.device_right;
      ImageView deviceRight = ViewBindings.findChildViewById(rootView, id);
      if (deviceRight == null) {
        break missingId;
      }

      id = R.id.device_subtitle;
      TextView deviceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceSubtitle == null) {
        break missingId;
      }

      id = R.id.device_title;
      TextView deviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceTitle == null) {
        break missingId;
      }

      // The image_ lookups come after every device_ ID because the order is alphabetical by ID
      // name, not grouped by row.
      id = R.id.image_camera;
      ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.image_device;
      ImageView imageDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageDevice == null) {
        break missingId;
      }

      id = R.id.image_location;
      ImageView imageLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.image_mic;
      ImageView imageMic = ViewBindings.findChildViewById(rootView, id);
      if (imageMic == null) {
        break missingId;
      }

      id = R.id.image_phone;
      ImageView imagePhone = ViewBindings.findChildViewById(rootView, id);
      if (imagePhone == null) {
        break missingId;
      }

      id = R.id.image_storage;
      ImageView imageStorage = ViewBindings.findChildViewById(rootView, id);
      if (imageStorage == null) {
        break missingId;
      }

      id = R.id.layout_camera;
      // The six layout lookups expect QMUIRoundConstraintLayout. A plain ConstraintLayout with one
      // of these IDs would fail the cast rather than count as missing.
      QMUIRoundConstraintLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layout_device;
      QMUIRoundConstraintLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layout_location;
      QMUIRoundConstraintLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_mic;
      QMUIRoundConstraintLayout layoutMic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMic == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      QMUIRoundConstraintLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_storage;
      QMUIRoundConstraintLayout layoutStorage = ViewBindings.findChildViewById(rootView, id);
      if (layoutStorage == null) {
        break missingId;
      }

      id = R.id.location_right;
      ImageView locationRight = ViewBindings.findChildViewById(rootView, id);
      if (locationRight == null) {
        break missingId;
      }

      id = R.id.location_subtitle;
      TextView locationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (locationSubtitle == null) {
        break missingId;
      }

      id = R.id.location_title;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.mic_right;
      ImageView micRight = ViewBindings.findChildViewById(rootView, id);
      if (micRight == null) {
        break missingId;
      }

      id = R.id.mic_subtitle;
      TextView micSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (micSubtitle == null) {
        break missingId;
      }

      id = R.id.mic_title;
      TextView micTitle = ViewBindings.findChildViewById(rootView, id);
      if (micTitle == null) {
        break missingId;
      }

      id = R.id.phone_right;
      ImageView phoneRight = ViewBindings.findChildViewById(rootView, id);
      if (phoneRight == null) {
        break missingId;
      }

      id = R.id.phone_subtitle;
      TextView phoneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneSubtitle == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.storage_right;
      ImageView storageRight = ViewBindings.findChildViewById(rootView, id);
      if (storageRight == null) {
        break missingId;
      }

      id = R.id.storage_subtitle;
      TextView storageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (storageSubtitle == null) {
        break missingId;
      }

      id = R.id.storage_title;
      TextView storageTitle = ViewBindings.findChildViewById(rootView, id);
      if (storageTitle == null) {
        break missingId;
      }

      id = R.id.text_manage;
      TextView textManage = ViewBindings.findChildViewById(rootView, id);
      if (textManage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The thirty-one child arguments follow the
      // constructor's positional order, the same alphabetical order as the lookups above.
      return new ActPermissionsManageBinding((LinearLayout) rootView, cameraRight, cameraSubtitle,
          cameraTitle, deviceRight, deviceSubtitle, deviceTitle, imageCamera, imageDevice,
          imageLocation, imageMic, imagePhone, imageStorage, layoutCamera, layoutDevice,
          layoutLocation, layoutMic, layoutPhone, layoutStorage, locationRight, locationSubtitle,
          locationTitle, micRight, micSubtitle, micTitle, phoneRight, phoneSubtitle, phoneTitle,
          storageRight, storageSubtitle, storageTitle, textManage);
    }
    // getResourceName converts the failing numeric ID into a package:id/entry string, so the
    // message reads, for example, id/layout_camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
