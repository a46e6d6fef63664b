/*
 * Binds the activity_invite_code_detail layout: a RelativeLayout root with two image views, two
 * LinearLayouts, three text views and two buttons. inflate builds the tree from the layout,
 * attaches it to a parent only on request, and calls bind. bind checks the nine children one by
 * one and constructs the holder only when all are found. The root must be a RelativeLayout.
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

public final class ActivityInviteCodeDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llScreenshot;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Declared as Button despite its tv prefix, as is tvSharePic; bind assigns the found view to a
   * Button variable, so the view with this ID must be a Button or a ClassCastException follows.
   */
  @NonNull
  public final Button tvSavePic;

  @NonNull
  public final Button tvSharePic;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores each reference as given; bind calls it only after all nine lookups succeed.
   */
  public ActivityInviteCodeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llBottomBtn, @NonNull LinearLayout llScreenshot,
      @NonNull TextView tvHouseName, @NonNull TextView tvProjectName, @NonNull Button tvSavePic,
      @NonNull Button tvSharePic, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivQrCode = ivQrCode;
    this.llBottomBtn = llBottomBtn;
    this.llScreenshot = llScreenshot;
    this.tvHouseName = tvHouseName;
    this.tvProjectName = tvProjectName;
    this.tvSavePic = tvSavePic;
    this.tvSharePic = tvSharePic;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteCodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteCodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, since attaching here would make the inflater return the parent
    // instead of the RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_invite_code_detail, parent, false);
    // Needs a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteCodeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; a missing one breaks out to report its ID.
    int id;
    // A break exits to the lines after this block; id then holds the ID just tried, e.g.
    // R.id.tvSavePic if the first six views exist but tvSavePic does not.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.llBottomBtn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.llScreenshot;
      LinearLayout llScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (llScreenshot == null) {
        break missingId;
      }

      id = R.id.tvHouseName;
      TextView tvHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvSavePic;
      Button tvSavePic = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePic == null) {
        break missingId;
      }

      id = R.id.tvSharePic;
      Button tvSharePic = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePic == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the last check; a root of another type throws
      // ClassCastException here.
      return new ActivityInviteCodeDetailBinding((RelativeLayout) rootView, ivCover, ivQrCode,
          llBottomBtn, llScreenshot, tvHouseName, tvProjectName, tvSavePic, tvSharePic, tvTip);
    }
    // Converts the failing ID to a name like "<package>:id/tvSavePic" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
