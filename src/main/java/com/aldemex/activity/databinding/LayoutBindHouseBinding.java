/*
 * Binds the layout_bind_house layout, a LinearLayout root containing a QMUIRoundButton bind_btn
 * and an ImageView close_img. The inflate overloads create the view and pass it to bind, which
 * resolves both children by id and returns one object holding all three references. If either
 * child is missing, bind throws with that child's resource name.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class LayoutBindHouseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton bindButton;

  @NonNull
  public final ImageView closeImage;

  public LayoutBindHouseBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton bindButton,
      @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.bindButton = bindButton;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means the returned view is the
    // LinearLayout root. A caller asking to attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.layout_bind_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindHouseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bind_btn;
      QMUIRoundButton bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The root cast happens last, after both lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayoutBindHouseBinding((LinearLayout) rootView, bindButton, closeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
