/*
 * Binds the view_transparent_popupwin_new layout: a PercentFrameLayout root with a coupon text
 * button, an image close button, a RoundedImageView and two text views. inflate creates the tree
 * from the resource and passes its root to bind, which requires all five children by id and throws
 * on the first absent one. It uses the same ids imageBtnClose and imageView that
 * ViewTransparentPopupwinBinding looks up, but resolves imageView here as RoundedImageView.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.baseui.widget.RoundedImageView;

public final class ViewTransparentPopupwinNewBinding implements ViewBinding {
  @NonNull
  public final PercentFrameLayout rootView;

  @NonNull
  public final TextView couponButton;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Found under imageView; the layout must declare that id on a RoundedImageView, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  public ViewTransparentPopupwinNewBinding(@NonNull PercentFrameLayout rootView,
      @NonNull TextView couponButton, @NonNull ImageButton closeButton,
      @NonNull RoundedImageView image, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.couponButton = couponButton;
    this.closeButton = closeButton;
    this.image = image;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransparentPopupwinNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransparentPopupwinNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is always the new root;
    // addView below attaches it when asked and needs parent non-null.
    View root = inflater.inflate(R.layout.view_transparent_popupwin_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransparentPopupwinNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in this order; if btnGetCoupon and tvTitle are both missing, the error names
      // btnGetCoupon.
      id = R.id.btnGetCoupon;
      TextView couponButton = ViewBindings.findChildViewById(rootView, id);
      if (couponButton == null) {
        break missingId;
      }

      id = R.id.imageBtnClose;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five children are non-null at this point; only the root cast can still fail.
      return new ViewTransparentPopupwinNewBinding((PercentFrameLayout) rootView, couponButton,
          closeButton, image, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
