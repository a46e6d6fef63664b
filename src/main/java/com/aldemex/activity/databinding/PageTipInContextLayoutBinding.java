/*
 * Binds the page tip layout, a RelativeLayout root holding a close ImageView, tipCloseIv, and a
 * TextView, tipTv. inflate builds R.layout.page_tip_in_context_layout and passes the root to bind.
 * bind requires both children and reuses the root itself as container, so two fields point at one
 * view.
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

import com.aldemex.activity.R;

public final class PageTipInContextLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView tipCloseIv;

  @NonNull
  public final TextView tipTv;

  /**
   * Not looked up by id: bind sets it to the same object as rootView, so changes through container
   * or rootView act on the same view.
   */
  @NonNull
  public final RelativeLayout container;

  public PageTipInContextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tipCloseIv, @NonNull TextView tipTv, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.tipCloseIv = tipCloseIv;
    this.tipTv = tipTv;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTipInContextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTipInContextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. With attachToParent true, it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.page_tip_in_context_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTipInContextLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run tip_close_iv and then tip_tv; the first one missing ends the block and is named
    // in the exception.
    missingId: {
      id = R.id.tip_close_iv;
      ImageView tipCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (tipCloseIv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The root is cast once for rootView and once for container. A root that is not a
      // RelativeLayout throws ClassCastException.
      return new PageTipInContextLayoutBinding((RelativeLayout) rootView, tipCloseIv, tipTv,
          (RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
