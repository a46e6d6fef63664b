/*
 * Holds typed references to the views of the adp_item_mine_house_without_arrow layout, so callers
 * do not have to look each one up by id. Callers either go through one of the two inflate
 * overloads, which both end in bind, or call bind directly on a view tree they already have. bind
 * looks up four required children by id in a fixed order. It builds the binding only when all four
 * are found, and otherwise throws naming the first id that was absent. Every field is final and is
 * set once in the constructor.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class AdpItemMineHouseWithoutArrowBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView houseNameTv;

  @NonNull
  public final TextView peopleNumTv;

  @NonNull
  public final TextView projectNameTv;

  @NonNull
  public final QMUIRoundButton roleBtn;

  public AdpItemMineHouseWithoutArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView houseNameTv, @NonNull TextView peopleNumTv, @NonNull TextView projectNameTv,
      @NonNull QMUIRoundButton roleBtn) {
    this.rootView = rootView;
    this.houseNameTv = houseNameTv;
    this.peopleNumTv = peopleNumTv;
    this.projectNameTv = projectNameTv;
    this.roleBtn = roleBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpItemMineHouseWithoutArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpItemMineHouseWithoutArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching the root. Attaching is then done by addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adp_item_mine_house_without_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpItemMineHouseWithoutArrowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvMyHouseName;
      TextView houseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (houseNameTv == null) {
        break missingId;
      }

      id = R.id.tvMyHousePeopleNum;
      TextView peopleNumTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleNumTv == null) {
        break missingId;
      }

      id = R.id.tvMyProjectName;
      TextView projectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTv == null) {
        break missingId;
      }

      id = R.id.tvMyRole;
      QMUIRoundButton roleBtn = ViewBindings.findChildViewById(rootView, id);
      if (roleBtn == null) {
        break missingId;
      }

      return new AdpItemMineHouseWithoutArrowBinding((ConstraintLayout) rootView, houseNameTv,
          peopleNumTv, projectNameTv, roleBtn);
    }
    // Example: if tvMyHouseName is found but tvMyHousePeopleNum is not, id still holds
    // R.id.tvMyHousePeopleNum here, so the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
