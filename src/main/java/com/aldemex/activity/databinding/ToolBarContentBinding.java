/*
 * Binds the tool_bar_content resource: a RelativeLayout root with a QMUIRoundButton, a TextView
 * and a main ImageView, plus ImageViews and FrameLayouts named for second and third menu slots and
 * for red dots. inflate creates the layout and calls bind. bind finds all nine children under the
 * root and builds the binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id. Callers work with the fields directly; nothing
 * in the class changes their visibility or content.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class ToolBarContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView redDotImgSecond;

  @NonNull
  public final ImageView redDotImgThird;

  @NonNull
  public final QMUIRoundButton rightMenuButton;

  @NonNull
  public final ImageView rightMenuImg;

  @NonNull
  public final ImageView rightMenuImgSecond;

  @NonNull
  public final ImageView rightMenuImgThird;

  @NonNull
  public final FrameLayout rightMenuLayoutSecond;

  @NonNull
  public final FrameLayout rightMenuLayoutThird;

  @NonNull
  public final TextView rightMenuTv;

  /**
   * Takes the views in the same order as the fields; bind is the caller here, and it passes only
   * views it has found.
   */
  public ToolBarContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView redDotImgSecond, @NonNull ImageView redDotImgThird,
      @NonNull QMUIRoundButton rightMenuButton, @NonNull ImageView rightMenuImg,
      @NonNull ImageView rightMenuImgSecond, @NonNull ImageView rightMenuImgThird,
      @NonNull FrameLayout rightMenuLayoutSecond, @NonNull FrameLayout rightMenuLayoutThird,
      @NonNull TextView rightMenuTv) {
    this.rootView = rootView;
    this.redDotImgSecond = redDotImgSecond;
    this.redDotImgThird = redDotImgThird;
    this.rightMenuButton = rightMenuButton;
    this.rightMenuImg = rightMenuImg;
    this.rightMenuImgSecond = rightMenuImgSecond;
    this.rightMenuImgThird = rightMenuImgThird;
    this.rightMenuLayoutSecond = rightMenuLayoutSecond;
    this.rightMenuLayoutThird = rightMenuLayoutThird;
    this.rightMenuTv = rightMenuTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the RelativeLayout root during inflation; adding
    // to it is done below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_bar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarContentBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found ends the lookup and is reported by its id.
    int id;
    missingId: {
      // Lookups follow the ids in name order, red dots first, so when red_dot_img_third and
      // right_menu_tv are both missing, the message names red_dot_img_third.
      id = R.id.red_dot_img_second;
      ImageView redDotImgSecond = ViewBindings.findChildViewById(rootView, id);
      if (redDotImgSecond == null) {
        break missingId;
      }

      id = R.id.red_dot_img_third;
      ImageView redDotImgThird = ViewBindings.findChildViewById(rootView, id);
      if (redDotImgThird == null) {
        break missingId;
      }

      id = R.id.right_menu_button;
      // findChildViewById is generic and its result is cast to the declared type on assignment, so
      // a view with this id that is not a QMUIRoundButton fails with ClassCastException rather
      // than the missing-view error.
      QMUIRoundButton rightMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuButton == null) {
        break missingId;
      }

      id = R.id.right_menu_img;
      ImageView rightMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuImg == null) {
        break missingId;
      }

      id = R.id.right_menu_img_second;
      ImageView rightMenuImgSecond = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuImgSecond == null) {
        break missingId;
      }

      id = R.id.right_menu_img_third;
      ImageView rightMenuImgThird = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuImgThird == null) {
        break missingId;
      }

      id = R.id.right_menu_layout_second;
      FrameLayout rightMenuLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuLayoutSecond == null) {
        break missingId;
      }

      id = R.id.right_menu_layout_third;
      FrameLayout rightMenuLayoutThird = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuLayoutThird == null) {
        break missingId;
      }

      id = R.id.right_menu_tv;
      TextView rightMenuTv = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuTv == null) {
        break missingId;
      }

      // Only the root is cast here; a root that is not a RelativeLayout fails after all nine
      // lookups have succeeded.
      return new ToolBarContentBinding((RelativeLayout) rootView, redDotImgSecond, redDotImgThird,
          rightMenuButton, rightMenuImg, rightMenuImgSecond, rightMenuImgThird,
          rightMenuLayoutSecond, rightMenuLayoutThird, rightMenuTv);
    }
    // id holds the id of the lookup that returned null, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
