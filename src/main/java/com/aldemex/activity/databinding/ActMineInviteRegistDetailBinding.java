/*
 * Binds the ten views of the act_mine_invite_regist_detail layout (two buttons, two images, two
 * linear layouts, three text views and the RelativeLayout root) to final fields. The inflate
 * overloads create the tree from that layout and then pass it to bind. bind resolves each child by
 * id in one fixed sequence and builds the binding only when every lookup succeeds. If any lookup
 * fails, bind throws a NullPointerException that names the missing id instead of returning a
 * partial binding.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

/**
 * Instances have no state beyond the final view references, and none of its methods change them
 * after construction.
 */
public final class ActMineInviteRegistDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button savePicButton;

  @NonNull
  public final Button sharePicButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final LinearLayout saveAndShareLayout;

  @NonNull
  public final LinearLayout screenshotLayout;

  @NonNull
  public final TextView houseNameText;

  @NonNull
  public final TextView projectNameText;

  @NonNull
  public final TextView tipText;

  /**
   * Takes the already-resolved views in the same order as the fields; bind is the path that
   * guarantees none of them is null.
   */
  public ActMineInviteRegistDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button savePicButton, @NonNull Button sharePicButton, @NonNull ImageView coverImage,
      @NonNull ImageView qrCodeImage, @NonNull LinearLayout saveAndShareLayout,
      @NonNull LinearLayout screenshotLayout, @NonNull TextView houseNameText,
      @NonNull TextView projectNameText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.savePicButton = savePicButton;
    this.sharePicButton = sharePicButton;
    this.coverImage = coverImage;
    this.qrCodeImage = qrCodeImage;
    this.saveAndShareLayout = saveAndShareLayout;
    this.screenshotLayout = screenshotLayout;
    this.houseNameText = houseNameText;
    this.projectNameText = projectNameText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout stored at construction, the same object that bind cast from its
    // argument.
    return rootView;
  }

  @NonNull
  public static ActMineInviteRegistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMineInviteRegistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up parent-specific layout
    // params while the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.act_mine_invite_regist_detail, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMineInviteRegistDetailBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // The views are checked in declaration order, buttons first and tip text last; only the first
    // missing id is reported, even when several are absent.
    missingId: {
      id = R.id.btnSavePicToAlbum;
      Button savePicButton = ViewBindings.findChildViewById(rootView, id);
      if (savePicButton == null) {
        break missingId;
      }

      id = R.id.btnSharePic;
      Button sharePicButton = ViewBindings.findChildViewById(rootView, id);
      if (sharePicButton == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.llSaveAndShare;
      LinearLayout saveAndShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveAndShareLayout == null) {
        break missingId;
      }

      id = R.id.llScreenshot;
      LinearLayout screenshotLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenshotLayout == null) {
        break missingId;
      }

      id = R.id.tvHouseName;
      TextView houseNameText = ViewBindings.findChildViewById(rootView, id);
      if (houseNameText == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView projectNameText = ViewBindings.findChildViewById(rootView, id);
      if (projectNameText == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all nine lookups have passed.
      return new ActMineInviteRegistDetailBinding((RelativeLayout) rootView, savePicButton,
          sharePicButton, coverImage, qrCodeImage, saveAndShareLayout, screenshotLayout,
          houseNameText, projectNameText, tipText);
    }
    // getResourceName turns the numeric id into a readable name. For example, a missing tvTip is
    // reported as "Missing required view with ID: " followed by package:id/tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
