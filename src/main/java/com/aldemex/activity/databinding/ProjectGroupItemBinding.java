/*
 * Binds the project_group_item layout: a LinearLayout root with three QMUI radius image views, a
 * RelativeLayout, a LinearLayout and four TextViews. inflate creates the root unattached,
 * optionally adds it to the parent, and passes it to bind, which resolves nine children by id in a
 * fixed order. The first missing id stops the lookups and is reported by resource name in a
 * NullPointerException; only when all nine are found is the root cast and the holder built.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ProjectGroupItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatar1Iv;

  @NonNull
  public final QMUIRadiusImageView2 avatar2Iv;

  @NonNull
  public final QMUIRadiusImageView2 avatarIv;

  @NonNull
  public final RelativeLayout avatarRl;

  @NonNull
  public final LinearLayout centerLl;

  @NonNull
  public final TextView introduceTv;

  @NonNull
  public final TextView memberSizeTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The constructor stores references as given and checks nothing; bind is the path that ensures
   * each one was found.
   */
  public ProjectGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 avatar1Iv, @NonNull QMUIRadiusImageView2 avatar2Iv,
      @NonNull QMUIRadiusImageView2 avatarIv, @NonNull RelativeLayout avatarRl,
      @NonNull LinearLayout centerLl, @NonNull TextView introduceTv,
      @NonNull TextView memberSizeTv, @NonNull TextView rightTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.avatar1Iv = avatar1Iv;
    this.avatar2Iv = avatar2Iv;
    this.avatarIv = avatarIv;
    this.avatarRl = avatarRl;
    this.centerLl = centerLl;
    this.introduceTv = introduceTv;
    this.memberSizeTv = memberSizeTv;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.project_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectGroupItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the throw after the block can name whichever view
    // failed.
    int id;
    missingId: {
      // Lookups run in field order; if avatar1_iv is present and avatar2_iv and title_tv are both
      // absent, the block exits at avatar2_iv and only that id is reported.
      id = R.id.avatar1_iv;
      // The result is typed by the variable; a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      QMUIRadiusImageView2 avatar1Iv = ViewBindings.findChildViewById(rootView, id);
      if (avatar1Iv == null) {
        break missingId;
      }

      id = R.id.avatar2_iv;
      QMUIRadiusImageView2 avatar2Iv = ViewBindings.findChildViewById(rootView, id);
      if (avatar2Iv == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      QMUIRadiusImageView2 avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatar_rl;
      RelativeLayout avatarRl = ViewBindings.findChildViewById(rootView, id);
      if (avatarRl == null) {
        break missingId;
      }

      id = R.id.center_ll;
      LinearLayout centerLl = ViewBindings.findChildViewById(rootView, id);
      if (centerLl == null) {
        break missingId;
      }

      id = R.id.introduce_tv;
      TextView introduceTv = ViewBindings.findChildViewById(rootView, id);
      if (introduceTv == null) {
        break missingId;
      }

      id = R.id.member_size_tv;
      TextView memberSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (memberSizeTv == null) {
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

      // The root cast happens only after all nine lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ProjectGroupItemBinding((LinearLayout) rootView, avatar1Iv, avatar2Iv, avatarIv,
          avatarRl, centerLl, introduceTv, memberSizeTv, rightTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
