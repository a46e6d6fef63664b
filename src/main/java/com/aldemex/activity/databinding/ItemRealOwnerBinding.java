/*
 * Binds the item_real_owner layout: a LinearLayout root with one owner TextView found under
 * owner_tv. Both inflate overloads end in bind. If the child is absent, bind throws a
 * NullPointerException naming its id rather than returning a binding with a null field.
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

public final class ItemRealOwnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ownerText;

  public ItemRealOwnerBinding(@NonNull LinearLayout rootView, @NonNull TextView ownerText) {
    this.rootView = rootView;
    this.ownerText = ownerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_real_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealOwnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.owner_tv;
      TextView ownerText = ViewBindings.findChildViewById(rootView, id);
      if (ownerText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child check, so a missing child is
      // reported before a wrong root type would be.
      return new ItemRealOwnerBinding((LinearLayout) rootView, ownerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
