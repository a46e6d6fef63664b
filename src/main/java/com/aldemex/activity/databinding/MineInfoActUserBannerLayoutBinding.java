/*
 * Binds the views of the mine_info_act_user_banner_layout layout to typed fields. The inflate
 * methods create the layout and delegate to bind, which finds five child views by id and then
 * builds the object. The root RelativeLayout is exposed twice, as rootView for getRoot and as
 * rootLayout, and both refer to the same view. A missing id makes bind throw instead of returning
 * a partial binding.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class MineInfoActUserBannerLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarRiv;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final TextView identityTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView projectTv;

  /**
   * Always the same object as rootView, because bind passes the one cast reference for both
   * constructor arguments.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  public MineInfoActUserBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 avatarRiv, @NonNull RelativeLayout bannerLayout,
      @NonNull TextView identityTv, @NonNull TextView nameTv, @NonNull TextView projectTv,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.avatarRiv = avatarRiv;
    this.bannerLayout = bannerLayout;
    this.identityTv = identityTv;
    this.nameTv = nameTv;
    this.projectTv = projectTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineInfoActUserBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineInfoActUserBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in the branch below, so the
    // returned root is the layout's own view.
    View root = inflater.inflate(R.layout.mine_info_act_user_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineInfoActUserBannerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar_riv;
      QMUIRadiusImageView2 avatarRiv = ViewBindings.findChildViewById(rootView, id);
      if (avatarRiv == null) {
        break missingId;
      }

      // Bound to the id avatar_rl even though the field is called bannerLayout; an error here
      // names avatar_rl.
      id = R.id.avatar_rl;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.identity_tv;
      TextView identityTv = ViewBindings.findChildViewById(rootView, id);
      if (identityTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.project_tv;
      TextView projectTv = ViewBindings.findChildViewById(rootView, id);
      if (projectTv == null) {
        break missingId;
      }

      // The root needs no lookup because it is the layout itself. The cast comes after all the
      // lookups, so a root of the wrong type throws ClassCastException only once every child has
      // been found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new MineInfoActUserBannerLayoutBinding(rootLayout, avatarRiv,
          bannerLayout, identityTv, nameTv, projectTv, rootLayout);
    }
    // id holds the first failed lookup in the order above: with both identity_tv and project_tv
    // absent, the message names identity_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
