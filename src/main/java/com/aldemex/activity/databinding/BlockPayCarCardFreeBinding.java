/*
 * Binds block_pay_car_card_free, a LinearLayout holding a pay button and a pay text view. inflate
 * creates the layout and passes its root to bind, which resolves both children and throws naming
 * the first missing id. contentLayout is not a separate child: it is the root itself, so
 * contentLayout and rootView refer to the same view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class BlockPayCarCardFreeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView payText;

  public BlockPayCarCardFreeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull Button payButton, @NonNull TextView payText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.payButton = payButton;
    this.payText = payText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockPayCarCardFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockPayCarCardFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root, then attaches it only if
    // asked.
    View root = inflater.inflate(R.layout.block_pay_car_card_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockPayCarCardFreeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The root doubles as contentLayout, so this field has no lookup or missing-view case; the
      // cast runs before any child is checked and throws a ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.pay_btn;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_tv;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      return new BlockPayCarCardFreeBinding((LinearLayout) rootView, contentLayout, payButton,
          payText);
    }
    // If pay_btn is missing, id holds R.id.pay_btn and the message names pay_btn, even when pay_tv
    // is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
