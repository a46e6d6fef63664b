/*
 * Inflates or wraps the item_service_postalparcel layout and keeps its RelativeLayout root and
 * three required text views. The inflate overloads hand the tree to bind. Bind locates the
 * children by id in a fixed order and builds the holder only when all of them exist. A missing
 * child ends the search with a NullPointerException naming its resource.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ItemServicePostalparcelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView postalNum;

  @NonNull
  public final TextView postalTime;

  @NonNull
  public final TextView status;

  public ItemServicePostalparcelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView postalNum, @NonNull TextView postalTime, @NonNull TextView status) {
    this.rootView = rootView;
    this.postalNum = postalNum;
    this.postalTime = postalTime;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicePostalparcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicePostalparcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params to the root; attachToParent true needs that
    // parent, since the addView call is the only attachment.
    View root = inflater.inflate(R.layout.item_service_postalparcel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicePostalparcelBinding bind(@NonNull View rootView) {
    // Each lookup sets the id first so a missing view can be reported by name.
    int id;
    // The field names differ from the layout ids: tvPostalNum feeds postalNum, tvPostalTime feeds
    // postalTime, and tvStatus feeds status. Renaming an id means changing the matching R
    // reference here, not the field.
    missingId: {
      id = R.id.tvPostalNum;
      TextView postalNum = ViewBindings.findChildViewById(rootView, id);
      if (postalNum == null) {
        break missingId;
      }

      id = R.id.tvPostalTime;
      TextView postalTime = ViewBindings.findChildViewById(rootView, id);
      if (postalTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast requires the root element to be a RelativeLayout.
      return new ItemServicePostalparcelBinding((RelativeLayout) rootView, postalNum, postalTime,
          status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
