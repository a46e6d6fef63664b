/*
 * Wraps the item_virtual_address_group layout: a QMUIRoundLinearLayout root holding a RecyclerView
 * and a title text. inflate always ends in bind. bind finds the two children by id, the
 * RecyclerView first, and returns the holder only when both exist. A missing child produces a
 * NullPointerException that names its resource id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class ItemVirtualAddressGroupBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  @NonNull
  public final RecyclerView addressRecycler;

  @NonNull
  public final TextView titleText;

  public ItemVirtualAddressGroupBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull RecyclerView addressRecycler, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addressRecycler = addressRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualAddressGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtualAddressGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching yields parent-based layout params;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_virtual_address_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualAddressGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is only located here; this class sets no adapter or layout manager on it.
      id = R.id.recycler_virtual_addr;
      RecyclerView addressRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addressRecycler == null) {
        break missingId;
      }

      // Reported only when the RecyclerView was found, since the lookups stop at the first
      // failure.
      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a QMUIRoundLinearLayout.
      return new ItemVirtualAddressGroupBinding((QMUIRoundLinearLayout) rootView, addressRecycler,
          titleText);
    }
    // id still holds the value whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
