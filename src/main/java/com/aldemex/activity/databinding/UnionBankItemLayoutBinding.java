/*
 * Binds the union_bank_item_layout layout, a LinearLayout row with an icon, a name text and a
 * selection image, to typed fields. Both inflate overloads end in bind, which requires all three
 * children and otherwise throws with the first missing view's resource name.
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

import com.aldemex.activity.R;

public final class UnionBankItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView selectImg;

  /**
   * Stores the three child references and the row root without checking them; bind runs the
   * lookups that guarantee they are non-null.
   */
  public UnionBankItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImg,
      @NonNull TextView nameTv, @NonNull ImageView selectImg) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.nameTv = nameTv;
    this.selectImg = selectImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnionBankItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnionBankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching afterwards through addView means attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.union_bank_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnionBankItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks icon, name and selection image in that order; if both icon_img and name_tv are
    // absent, only icon_img is named in the exception.
    missingId: {
      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root class fails this cast with
      // ClassCastException instead of the missing-view error.
      return new UnionBankItemLayoutBinding((LinearLayout) rootView, iconImg, nameTv, selectImg);
    }
    // Translates the int ID left by the break into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
