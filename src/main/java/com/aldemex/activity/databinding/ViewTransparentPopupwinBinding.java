/*
 * Binds the view_transparent_popupwin layout, whose root is a PercentFrameLayout holding a text
 * button, an image close button, an image and a text view. inflate builds the tree and passes the
 * root to bind. bind fetches the four children by id in a fixed order and throws on the first one
 * missing. Otherwise it wraps them all in a binding that only holds the references.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ViewTransparentPopupwinBinding implements ViewBinding {
  @NonNull
  public final PercentFrameLayout rootView;

  /**
   * Typed as TextView although its id is btnTransparentPopupWin, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final TextView popupButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView popupText;

  public ViewTransparentPopupwinBinding(@NonNull PercentFrameLayout rootView,
      @NonNull TextView popupButton, @NonNull ImageButton closeButton, @NonNull ImageView image,
      @NonNull TextView popupText) {
    this.rootView = rootView;
    this.popupButton = popupButton;
    this.closeButton = closeButton;
    this.image = image;
    this.popupText = popupText;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransparentPopupwinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransparentPopupwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned for bind; parent, if any, only shapes
    // its layout params, and a true attachToParent needs it non-null.
    View root = inflater.inflate(R.layout.view_transparent_popupwin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransparentPopupwinBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that child, which the error message then
    // names.
    missingId: {
      id = R.id.btnTransparentPopupWin;
      TextView popupButton = ViewBindings.findChildViewById(rootView, id);
      if (popupButton == null) {
        break missingId;
      }

      id = R.id.imageBtnClose;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvTransparentPopupWin;
      TextView popupText = ViewBindings.findChildViewById(rootView, id);
      if (popupText == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a PercentFrameLayout throws ClassCastException
      // here.
      return new ViewTransparentPopupwinBinding((PercentFrameLayout) rootView, popupButton,
          closeButton, image, popupText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
