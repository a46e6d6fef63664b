/*
 * Binds round_service_item_layout_new, a LinearLayout root with an item layout, an icon and a
 * label, found under the ids item_layout, item_service_iv and item_service_tv. container is the
 * root itself, cast rather than looked up. bind checks the three ids in that order and throws,
 * naming the first missing one, so a returned binding has every field set.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.aldemex.activity.R;

public final class RoundServiceItemLayoutNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, assigned from the root by cast in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final QMUILinearLayout itemLayout;

  @NonNull
  public final ImageView itemServiceIv;

  @NonNull
  public final TextView itemServiceTv;

  public RoundServiceItemLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull QMUILinearLayout itemLayout,
      @NonNull ImageView itemServiceIv, @NonNull TextView itemServiceTv) {
    this.rootView = rootView;
    this.container = container;
    this.itemLayout = itemLayout;
    this.itemServiceIv = itemServiceIv;
    this.itemServiceTv = itemServiceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundServiceItemLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundServiceItemLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's root; attaching, when asked, is a
    // separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.round_service_item_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundServiceItemLayoutNewBinding bind(@NonNull View rootView) {
    // id holds the id being looked up; e.g. if item_layout is found but item_service_iv is not,
    // the break leaves id at R.id.item_service_iv and the message names that view.
    int id;
    missingId: {
      // This cast runs first, so a non-LinearLayout root throws ClassCastException before any
      // lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.item_layout;
      QMUILinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_service_iv;
      ImageView itemServiceIv = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceIv == null) {
        break missingId;
      }

      id = R.id.item_service_tv;
      TextView itemServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceTv == null) {
        break missingId;
      }

      // Each argument is non-null here, because every failed lookup leaves the block.
      return new RoundServiceItemLayoutNewBinding((LinearLayout) rootView, container, itemLayout,
          itemServiceIv, itemServiceTv);
    }
    // Reached only by a break; getResourceName turns the int id into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
