/*
 * Binds the item_fu_card_month_detail layout, a ConstraintLayout root with four TextViews:
 * addressTv, channelTv, costTv and timeTv. inflate builds the tree and hands it to bind. bind
 * resolves the four children by their snake-case ids in a fixed order and throws a
 * NullPointerException naming the first one missing. When all four are found, it passes them with
 * the cast root to the constructor.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ItemFuCardMonthDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final TextView timeTv;

  public ItemFuCardMonthDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull TextView channelTv, @NonNull TextView costTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.channelTv = channelTv;
    this.costTv = costTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuCardMonthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuCardMonthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build parent-specific LayoutParams
    // without adding the view yet.
    View root = inflater.inflate(R.layout.item_fu_card_month_detail, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuCardMonthDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // If cost_tv and time_tv are both absent, id is R.id.cost_tv at the break, so the message
    // names cost_tv only.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.channel_tv;
      TextView channelTv = ViewBindings.findChildViewById(rootView, id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.cost_tv;
      TextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemFuCardMonthDetailBinding((ConstraintLayout) rootView, addressTv, channelTv,
          costTv, timeTv);
    }
    // Converts the failing id into its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
