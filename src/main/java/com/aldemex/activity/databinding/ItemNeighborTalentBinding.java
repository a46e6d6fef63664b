/*
 * Gives typed access to the ConstraintLayout root and seven child views of the
 * item_neighbor_talent layout, one of them a QMUIRadiusImageView2 from the QMUI library. inflate
 * builds the tree from that layout and passes the root to bind. bind resolves the children by
 * their talent_ ids in declaration order and stores them through the constructor. Each inflate
 * call yields a fresh view tree and binding; nothing is shared between calls.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ItemNeighborTalentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatar;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView region;

  @NonNull
  public final TextView serviceCount;

  @NonNull
  public final TextView verified;

  public ItemNeighborTalentBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 avatar, @NonNull TextView category, @NonNull ImageView cover,
      @NonNull TextView name, @NonNull TextView region, @NonNull TextView serviceCount,
      @NonNull TextView verified) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.category = category;
    this.cover = cover;
    this.name = name;
    this.region = region;
    this.serviceCount = serviceCount;
    this.verified = verified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNeighborTalentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNeighborTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflating rather than by the inflater; true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_neighbor_talent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNeighborTalentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.talent_avatar;
      // The generic lookup casts to the declared type, so the child with this id must be a
      // QMUIRadiusImageView2.
      QMUIRadiusImageView2 avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.talent_category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.talent_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.talent_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.talent_region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.talent_service_count;
      TextView serviceCount = ViewBindings.findChildViewById(rootView, id);
      if (serviceCount == null) {
        break missingId;
      }

      id = R.id.talent_verified;
      TextView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must be a ConstraintLayout for this cast.
      return new ItemNeighborTalentBinding((ConstraintLayout) rootView, avatar, category, cover,
          name, region, serviceCount, verified);
    }
    // Only the first missing id in lookup order is reported, e.g. talent_cover when it and
    // talent_name are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
