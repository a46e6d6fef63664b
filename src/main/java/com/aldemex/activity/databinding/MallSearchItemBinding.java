/*
 * Inflates mall_search_item and binds its ConstraintLayout root, an ImageView and a TextView into
 * final fields. Both inflate overloads finish in bind, which finds the two children by id and
 * fails fast if either is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class MallSearchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final TextView searchTv;

  public MallSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView searchIv,
      @NonNull TextView searchTv) {
    this.rootView = rootView;
    this.searchIv = searchIv;
    this.searchTv = searchTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the view layout params from that parent.
    // Attachment, when asked for, happens in addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // search_iv is checked before search_tv, so if both are missing the exception names search_iv.
    missingId: {
      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      return new MallSearchItemBinding((ConstraintLayout) rootView, searchIv, searchTv);
    }
    // getResourceName turns the numeric id left by the break into a readable resource name, which
    // is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
