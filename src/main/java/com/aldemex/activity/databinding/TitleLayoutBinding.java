/*
 * Binds a title bar view to nine named children: five ImageViews, three TextViews and an underline
 * View. It has no inflate method, so the caller must pass an already built view to bind, and the
 * root is kept as a plain View with no cast. bind looks up the nine children in a fixed order and
 * builds the binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.aldemex.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class TitleLayoutBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts any root type; a root that is not a ViewGroup has no
   * children to search, so its first lookup, back_img, returns null and is the id reported.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView centerIv;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final ImageView rightSecondImg;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View underlineView;

  public TitleLayoutBinding(@NonNull View rootView, @NonNull ImageView backImg,
      @NonNull ImageView centerIv, @NonNull ImageView closeImg, @NonNull TextView leftTv,
      @NonNull ImageView rightImg, @NonNull ImageView rightSecondImg, @NonNull TextView rightTv,
      @NonNull TextView titleTv, @NonNull View underlineView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.centerIv = centerIv;
    this.closeImg = closeImg;
    this.leftTv = leftTv;
    this.rightImg = rightImg;
    this.rightSecondImg = rightSecondImg;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
    this.underlineView = underlineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found ends the lookup and is reported by its id.
    int id;
    missingId: {
      // Checked in order back_img, center_iv, close_img, left_tv, right_img, right_second_img,
      // right_tv, title_tv, underlineView; with right_tv and underlineView both missing, only
      // right_tv is reported.
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.center_iv;
      ImageView centerIv = ViewBindings.findChildViewById(rootView, id);
      if (centerIv == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_second_img;
      ImageView rightSecondImg = ViewBindings.findChildViewById(rootView, id);
      if (rightSecondImg == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the snake_case ids above, so an error for it
      // shows the entry name underlineView.
      id = R.id.underlineView;
      View underlineView = ViewBindings.findChildViewById(rootView, id);
      if (underlineView == null) {
        break missingId;
      }

      // The root is passed as given, without a cast, so the only failure bind can report is a
      // missing child.
      return new TitleLayoutBinding(rootView, backImg, centerIv, closeImg, leftTv, rightImg,
          rightSecondImg, rightTv, titleTv, underlineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
