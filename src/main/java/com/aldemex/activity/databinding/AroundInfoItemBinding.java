/*
 * Binds the around_info_item layout, a LinearLayout root holding two TextViews, infoTv and nameTv.
 * Both inflate overloads end in bind, which finds both children by id, reports the first missing
 * one by resource name and casts the root.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class AroundInfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView nameTv;

  public AroundInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView infoTv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.infoTv = infoTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. The root is attached
    // afterwards by addView if requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.around_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundInfoItemBinding bind(@NonNull View rootView) {
    // Lookups run info_tv, then name_tv. If both are missing, only info_tv is named in the
    // exception, because the block exits at the first null.
    int id;
    missingId: {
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

      return new AroundInfoItemBinding((LinearLayout) rootView, infoTv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
