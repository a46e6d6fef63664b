/*
 * Binds the activity_house_infor_wrong_verify layout to a holder of typed view references. inflate
 * builds the view tree from that layout, adds it to a parent only when asked, and hands the root
 * to bind. bind looks up eight children by ID, wraps bottomView in its own BottomPassHouseBinding,
 * and calls the constructor. The root must be a NestedScrollView and each child must exist under
 * it, or bind throws.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ClearableEditText;

public final class ActivityHouseInforWrongVerifyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout activityHouseInforWrong;

  /**
   * Holds the nested binding made from the bottomView child rather than the raw view, so that
   * child's own views are reached through it.
   */
  @NonNull
  public final BottomPassHouseBinding bottomView;

  @NonNull
  public final ClearableEditText cetMobile;

  @NonNull
  public final ClearableEditText cetOther;

  @NonNull
  public final ClearableEditText cetUserName;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView houseNameTv;

  @NonNull
  public final TextView tvHouseWrongTips;

  public ActivityHouseInforWrongVerifyBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout activityHouseInforWrong, @NonNull BottomPassHouseBinding bottomView,
      @NonNull ClearableEditText cetMobile, @NonNull ClearableEditText cetOther,
      @NonNull ClearableEditText cetUserName, @NonNull TextView confirmBtn,
      @NonNull TextView houseNameTv, @NonNull TextView tvHouseWrongTips) {
    this.rootView = rootView;
    this.activityHouseInforWrong = activityHouseInforWrong;
    this.bottomView = bottomView;
    this.cetMobile = cetMobile;
    this.cetOther = cetOther;
    this.cetUserName = cetUserName;
    this.confirmBtn = confirmBtn;
    this.houseNameTv = houseNameTv;
    this.tvHouseWrongTips = tvHouseWrongTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is left unattached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityHouseInforWrongVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseInforWrongVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater would otherwise return the
    // parent rather than the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_house_infor_wrong_verify, parent, false);
    // When attachToParent is true, parent must not be null; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseInforWrongVerifyBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; a missing one breaks out to report its ID.
    int id;
    // Any break jumps past the return to the code below this block, with id still holding the ID
    // whose lookup failed.
    missingId: {
      id = R.id.activity_house_infor_wrong;
      LinearLayout activityHouseInforWrong = ViewBindings.findChildViewById(rootView, id);
      if (activityHouseInforWrong == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and anything it throws is not caught
      // here, so it ends this bind at once.
      BottomPassHouseBinding bindingBottomView = BottomPassHouseBinding.bind(bottomView);

      id = R.id.cetMobile;
      ClearableEditText cetMobile = ViewBindings.findChildViewById(rootView, id);
      if (cetMobile == null) {
        break missingId;
      }

      id = R.id.cetOther;
      ClearableEditText cetOther = ViewBindings.findChildViewById(rootView, id);
      if (cetOther == null) {
        break missingId;
      }

      id = R.id.cetUserName;
      ClearableEditText cetUserName = ViewBindings.findChildViewById(rootView, id);
      if (cetUserName == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.houseNameTv;
      TextView houseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (houseNameTv == null) {
        break missingId;
      }

      id = R.id.tvHouseWrongTips;
      TextView tvHouseWrongTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseWrongTips == null) {
        break missingId;
      }

      // The cast requires rootView to be a NestedScrollView; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityHouseInforWrongVerifyBinding((NestedScrollView) rootView,
          activityHouseInforWrong, bindingBottomView, cetMobile, cetOther, cetUserName, confirmBtn,
          houseNameTv, tvHouseWrongTips);
    }
    // getResourceName gives the package:type/entry form, so a missing cetOther is reported as
    // "Missing required view with ID: <package>:id/cetOther".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
