/*
 * Binds drawer_menu_item, a LinearLayout holding an icon image, a MsgView from the tab layout
 * library and a title text. inflate produces the view and bind finds the three children in order.
 * bind returns a complete binding or throws a NullPointerException that names the first absent id.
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

import com.flyco.tablayout.widget.MsgView;
import com.aldemex.activity.R;

public final class DrawerMenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final MsgView msgView;

  @NonNull
  public final TextView titleTv;

  public DrawerMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImg,
      @NonNull MsgView msgView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.msgView = msgView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout parameters match it. Attaching happens through
    // addView when requested, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.drawer_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuItemBinding bind(@NonNull View rootView) {
    // id tracks the first view that could not be found
    int id = R.id.icon_img;
    ImageView iconImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_img);
    if (iconImg != null) {
      id = R.id.msgView;
      MsgView msgView = (MsgView) ViewBindings.findChildViewById(rootView, R.id.msgView);
      if (msgView != null) {
        id = R.id.title_tv;
        TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
        if (titleTv != null) {
          return new DrawerMenuItemBinding((LinearLayout) rootView, iconImg, msgView, titleTv);
        }
      }
    }
    // If icon_img is found but msgView is not, id holds msgView here, so the error names it and
    // title_tv is never looked up.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
