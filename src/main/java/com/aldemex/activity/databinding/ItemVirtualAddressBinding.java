/*
 * Wraps the item_virtual_address layout, whose LinearLayout root holds an address text and a copy
 * text. inflate creates the tree and hands it to bind. bind finds both texts by id in order and
 * throws, naming the first missing id, if either is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ItemVirtualAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView copyText;

  public ItemVirtualAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText,
      @NonNull TextView copyText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.copyText = copyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtualAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_virtual_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualAddressBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup that ran last, so it names the missing view when the
    // block is left early.
    int id;
    missingId: {
      id = R.id.text_addr;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // Reached only when text_addr was found, so a failure here is always reported as text_copy.
      id = R.id.text_copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a LinearLayout.
      return new ItemVirtualAddressBinding((LinearLayout) rootView, addressText, copyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
