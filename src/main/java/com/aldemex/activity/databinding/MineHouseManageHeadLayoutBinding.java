/*
 * Binds the mine_house_manage_head_layout layout: a LinearLayout root containing an inner
 * ConstraintLayout, four TextViews and a QMUIRoundButton. Both inflate overloads funnel into bind.
 * bind looks up six children by camel-case IDs in declaration order and builds the binding only
 * after all six are found. Any absent child ends binding with a NullPointerException whose message
 * is the resource name of that child's ID.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class MineHouseManageHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout llMainHouse;

  @NonNull
  public final TextView tvMainHouseTips;

  @NonNull
  public final TextView tvMyHouseName;

  @NonNull
  public final TextView tvMyHousePeopleNum;

  @NonNull
  public final TextView tvMyProjectName;

  /**
   * Typed as QMUIRoundButton, so the view under R.id.tvMyRole in the layout must be of that class
   * for the typed assignment in bind to succeed.
   */
  @NonNull
  public final QMUIRoundButton tvMyRole;

  public MineHouseManageHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout llMainHouse, @NonNull TextView tvMainHouseTips,
      @NonNull TextView tvMyHouseName, @NonNull TextView tvMyHousePeopleNum,
      @NonNull TextView tvMyProjectName, @NonNull QMUIRoundButton tvMyRole) {
    this.rootView = rootView;
    this.llMainHouse = llMainHouse;
    this.tvMainHouseTips = tvMainHouseTips;
    this.tvMyHouseName = tvMyHouseName;
    this.tvMyHousePeopleNum = tvMyHousePeopleNum;
    this.tvMyProjectName = tvMyProjectName;
    this.tvMyRole = tvMyRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHouseManageHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHouseManageHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view detached, using parent only for layout params. If attachToParent is true
    // and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.mine_house_manage_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHouseManageHeadLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the six lookups, so the code after the labeled block always
    // reports the lookup that failed. For example, if llMainHouse and tvMainHouseTips are present
    // and tvMyHouseName is absent, the last three lookups are skipped and tvMyHouseName is named.
    int id;
    missingId: {
      id = R.id.llMainHouse;
      ConstraintLayout llMainHouse = ViewBindings.findChildViewById(rootView, id);
      if (llMainHouse == null) {
        break missingId;
      }

      id = R.id.tvMainHouseTips;
      TextView tvMainHouseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHouseTips == null) {
        break missingId;
      }

      id = R.id.tvMyHouseName;
      TextView tvMyHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyHouseName == null) {
        break missingId;
      }

      id = R.id.tvMyHousePeopleNum;
      TextView tvMyHousePeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyHousePeopleNum == null) {
        break missingId;
      }

      id = R.id.tvMyProjectName;
      TextView tvMyProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProjectName == null) {
        break missingId;
      }

      id = R.id.tvMyRole;
      QMUIRoundButton tvMyRole = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRole == null) {
        break missingId;
      }

      // Reached only after all six checks pass. The cast requires the root to be a LinearLayout.
      return new MineHouseManageHeadLayoutBinding((LinearLayout) rootView, llMainHouse,
          tvMainHouseTips, tvMyHouseName, tvMyHousePeopleNum, tvMyProjectName, tvMyRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
