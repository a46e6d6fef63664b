/*
 * Wraps the block_bottom_add_people layout. inflate creates the view tree and passes its root to
 * bind, which finds the single add-people button and returns an instance holding it. The root
 * RelativeLayout is exposed twice, as rootView and as llBottom, because bind reuses the root for
 * that field instead of searching for it.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class BlockBottomAddPeopleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton imageBtnAddPeople;

  @NonNull
  public final RelativeLayout llBottom;

  public BlockBottomAddPeopleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imageBtnAddPeople, @NonNull RelativeLayout llBottom) {
    this.rootView = rootView;
    this.imageBtnAddPeople = imageBtnAddPeople;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockBottomAddPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockBottomAddPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the new root, not the parent, comes back. Attaching
    // happens only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.block_bottom_add_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockBottomAddPeopleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.imageBtnAddPeople;
      ImageButton imageBtnAddPeople = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnAddPeople == null) {
        break missingId;
      }

      // llBottom is the root itself, so both fields point to the same RelativeLayout. The cast
      // throws if the layout's root is another type.
      RelativeLayout llBottom = (RelativeLayout) rootView;

      return new BlockBottomAddPeopleBinding((RelativeLayout) rootView, imageBtnAddPeople,
          llBottom);
    }
    // Here id is always R.id.imageBtnAddPeople, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
