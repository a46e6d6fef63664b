/*
 * Binds the house list layout: a RelativeLayout root holding one RecyclerView. inflate builds it,
 * and bind looks up the list by id, throwing a NullPointerException with the id's resource name if
 * it is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class FragMineHouseListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcAllHouses;

  public FragMineHouseListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcAllHouses) {
    this.rootView = rootView;
    this.rcAllHouses = rcAllHouses;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMineHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMineHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens below and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.frag_mine_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMineHouseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so it is the only id the exception can name.
      id = R.id.rcAllHouses;
      RecyclerView rcAllHouses = ViewBindings.findChildViewById(rootView, id);
      if (rcAllHouses == null) {
        break missingId;
      }

      // The root is cast, not looked up, and it must be a RelativeLayout.
      return new FragMineHouseListBinding((RelativeLayout) rootView, rcAllHouses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
