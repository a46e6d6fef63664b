/*
 * Binds the views of the pay_mode_list_item resource, a RelativeLayout root with four required
 * children, into one object with final fields. Inflation always ends in bind, which checks each
 * child in turn and throws a NullPointerException naming the first missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class PayModeListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView nameTv;

  public PayModeListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImg,
      @NonNull CheckBox checkBox, @NonNull ImageView img, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.checkBox = checkBox;
    this.img = img;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayModeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayModeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it on the next lines when
    // attachToParent is true, and that step requires parent to be non-null.
    View root = inflater.inflate(R.layout.pay_mode_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayModeListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id still holds the
    // id just looked up, so with arrow_img present and check_box absent the exception names
    // check_box.
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a RelativeLayout for this
      // cast to hold.
      return new PayModeListItemBinding((RelativeLayout) rootView, arrowImg, checkBox, img, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
