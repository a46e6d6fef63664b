/*
 * Binds the announcement_marquee_item_new layout: a ConstraintLayout root holding an arrow image,
 * two content text views and two round buttons named as red dots. Both inflate overloads pass the
 * new tree to bind, which can also wrap an existing tree. bind looks up the five children in a
 * fixed order, arrow_img first and red_dot2 last. It returns the binding only when every one is
 * present, and otherwise throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class AnnouncementMarqueeItemNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final TextView contentTv1;

  @NonNull
  public final TextView contentTv2;

  /**
   * Typed as QMUIRoundButton, so a view of another type under red_dot1 or red_dot2 makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton redDot1;

  @NonNull
  public final QMUIRoundButton redDot2;

  public AnnouncementMarqueeItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImg, @NonNull TextView contentTv1, @NonNull TextView contentTv2,
      @NonNull QMUIRoundButton redDot1, @NonNull QMUIRoundButton redDot2) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.contentTv1 = contentTv1;
    this.contentTv2 = contentTv2;
    this.redDot1 = redDot1;
    this.redDot2 = redDot2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementMarqueeItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementMarqueeItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root without attaching it.
    // addView below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.announcement_marquee_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementMarqueeItemNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.content_tv1;
      TextView contentTv1 = ViewBindings.findChildViewById(rootView, id);
      if (contentTv1 == null) {
        break missingId;
      }

      id = R.id.content_tv2;
      TextView contentTv2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTv2 == null) {
        break missingId;
      }

      id = R.id.red_dot1;
      QMUIRoundButton redDot1 = ViewBindings.findChildViewById(rootView, id);
      if (redDot1 == null) {
        break missingId;
      }

      id = R.id.red_dot2;
      QMUIRoundButton redDot2 = ViewBindings.findChildViewById(rootView, id);
      if (redDot2 == null) {
        break missingId;
      }

      return new AnnouncementMarqueeItemNewBinding((ConstraintLayout) rootView, arrowImg,
          contentTv1, contentTv2, redDot1, redDot2);
    }
    // Example: with arrow_img, content_tv1 and content_tv2 found but red_dot1 missing, id holds
    // R.id.red_dot1 and red_dot2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
