/*
 * Binds the layout_butler_widget layout, a LinearLayout root with an ImageView butler_iv and a
 * TextView info_tv. inflate creates the view and optionally attaches it, then bind finds both
 * children and returns them with the root. A missing child produces a NullPointerException naming
 * its resource.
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

public final class LayoutButlerWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView butlerImage;

  @NonNull
  public final TextView infoText;

  public LayoutButlerWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView butlerImage,
      @NonNull TextView infoText) {
    this.rootView = rootView;
    this.butlerImage = butlerImage;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButlerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButlerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the layout root and lets parent only provide layout
    // params. The addView below does the attaching, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_butler_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButlerWidgetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.butler_iv;
      ImageView butlerImage = ViewBindings.findChildViewById(rootView, id);
      if (butlerImage == null) {
        break missingId;
      }

      // Only searched once butler_iv is found. If both are absent, the message names butler_iv
      // alone.
      id = R.id.info_tv;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      return new LayoutButlerWidgetBinding((LinearLayout) rootView, butlerImage, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
