/*
 * Binds the module_chamber_item layout, a RelativeLayout root with six TextViews and one
 * QMUIRadiusImageView2, to final fields. inflate creates the layout and delegates to bind. bind
 * finds each child by id in a fixed order and only then builds the object. A missing id ends in an
 * exception naming the first absent view.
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

public final class ModuleChamberItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView goViewTv;

  @NonNull
  public final QMUIRadiusImageView2 headImg;

  @NonNull
  public final TextView identityTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores references unchanged with no checks, so calling it directly with null arguments skips
   * the presence checks that bind performs.
   */
  public ModuleChamberItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView goViewTv, @NonNull QMUIRadiusImageView2 headImg,
      @NonNull TextView identityTv, @NonNull TextView infoTv, @NonNull TextView nameTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.goViewTv = goViewTv;
    this.headImg = headImg;
    this.identityTv = identityTv;
    this.infoTv = infoTv;
    this.nameTv = nameTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleChamberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleChamberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment is done explicitly below so the returned
    // root is the item layout itself.
    View root = inflater.inflate(R.layout.module_chamber_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleChamberItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The seven lookups run in the order content_tv, go_view_tv, head_img, identity_tv, info_tv,
    // name_tv, title_tv. A break on the first null skips the rest, so later absent views are not
    // reported.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.go_view_tv;
      TextView goViewTv = ViewBindings.findChildViewById(rootView, id);
      if (goViewTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      QMUIRadiusImageView2 headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.identity_tv;
      TextView identityTv = ViewBindings.findChildViewById(rootView, id);
      if (identityTv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout throws ClassCastException
      // only after all seven children were found.
      return new ModuleChamberItemBinding((RelativeLayout) rootView, contentTv, goViewTv, headImg,
          identityTv, infoTv, nameTv, titleTv);
    }
    // getResourceName maps the failing id to its full resource name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
