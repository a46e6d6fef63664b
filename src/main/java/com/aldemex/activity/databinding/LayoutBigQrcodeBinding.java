/*
 * Binds the layout_big_qrcode layout, a ConstraintLayout root holding one ImageView with id
 * qrcode. inflate creates the view tree, optionally attaches it, and hands it to bind, which finds
 * the image child and returns both references together. A missing child ends in a
 * NullPointerException naming its resource.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class LayoutBigQrcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView qrcode;

  public LayoutBigQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView qrcode) {
    this.rootView = rootView;
    this.qrcode = qrcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBigQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null. With it true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static LayoutBigQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_big_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBigQrcodeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      return new LayoutBigQrcodeBinding((ConstraintLayout) rootView, qrcode);
    }
    // Reached only when the qrcode lookup returned null. getResourceName turns the numeric id back
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
