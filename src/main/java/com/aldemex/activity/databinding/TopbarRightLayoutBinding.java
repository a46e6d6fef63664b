/*
 * Binds the topbar_right_layout layout, a RelativeLayout holding a round button, an image and a
 * text view, to final fields. inflate creates the tree and calls bind. bind looks up the three
 * children in a fixed order, and any lookup that comes back null skips straight to building an
 * error from the id being searched for.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class TopbarRightLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final QMUIRoundButton menuButton;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView menuText;

  public TopbarRightLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRoundButton menuButton, @NonNull ImageView menuImage,
      @NonNull TextView menuText) {
    this.root = rootView;
    this.menuButton = menuButton;
    this.menuImage = menuImage;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopbarRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the view joins parent solely through the addView
    // below. That call fails with a NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.topbar_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarRightLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is right_menu_button, then right_menu_img, then right_menu_tv. For example,
    // a layout lacking only right_menu_img fails on the second lookup with right_menu_img in the
    // message, and right_menu_tv is never searched.
    missingId: {
      id = R.id.right_menu_button;
      QMUIRoundButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.right_menu_img;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.right_menu_tv;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      return new TopbarRightLayoutBinding((RelativeLayout) rootView, menuButton, menuImage,
          menuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
