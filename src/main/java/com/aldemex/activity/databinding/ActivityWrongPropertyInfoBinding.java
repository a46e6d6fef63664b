/*
 * Binds a ScrollView root to eight views inside it: three EditTexts, three TextViews, an ImageView
 * and a RecyclerView. Both inflate overloads inflate the layout and pass the root to bind. bind
 * searches for each child in field order and builds the binding only if all eight exist. Otherwise
 * it throws a NullPointerException naming the first absent id, so a returned binding never has a
 * null field.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityWrongPropertyInfoBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  /**
   * Declared as TextView, so the view in the layout may be any TextView subclass, such as a
   * Button, and still bind.
   */
  @NonNull
  public final TextView deliverBtn;

  @NonNull
  public final EditText desEdt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText mobileEdt;

  @NonNull
  public final EditText nameEdt;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final RecyclerView rvOwnerInfo;

  @NonNull
  public final TextView transferTv;

  public ActivityWrongPropertyInfoBinding(@NonNull ScrollView root, @NonNull TextView deliverBtn,
      @NonNull EditText desEdt, @NonNull ImageView ivBack, @NonNull EditText mobileEdt,
      @NonNull EditText nameEdt, @NonNull TextView numberTv, @NonNull RecyclerView rvOwnerInfo,
      @NonNull TextView transferTv) {
    this.root = root;
    this.deliverBtn = deliverBtn;
    this.desEdt = desEdt;
    this.ivBack = ivBack;
    this.mobileEdt = mobileEdt;
    this.nameEdt = nameEdt;
    this.numberTv = numberTv;
    this.rvOwnerInfo = rvOwnerInfo;
    this.transferTv = transferTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWrongPropertyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongPropertyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used for layout params here. The separate addView keeps the returned value
    // the inflated root rather than parent, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_wrong_property_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongPropertyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With several views absent, say des_edt and transfer_tv, only des_edt is reported, since
      // the search stops at the first null.
      id = R.id.deliverBtn;
      TextView deliverBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliverBtn == null) {
        break missingId;
      }

      id = R.id.des_edt;
      EditText desEdt = ViewBindings.findChildViewById(rootView, id);
      if (desEdt == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mobile_edt;
      EditText mobileEdt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEdt == null) {
        break missingId;
      }

      id = R.id.name_edt;
      EditText nameEdt = ViewBindings.findChildViewById(rootView, id);
      if (nameEdt == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.rv_owner_info;
      RecyclerView rvOwnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvOwnerInfo == null) {
        break missingId;
      }

      id = R.id.transfer_tv;
      TextView transferTv = ViewBindings.findChildViewById(rootView, id);
      if (transferTv == null) {
        break missingId;
      }

      // Only rootView's own type is checked here, by the cast to ScrollView. A root of another
      // type throws ClassCastException after all eight children were found.
      return new ActivityWrongPropertyInfoBinding((ScrollView) rootView, deliverBtn, desEdt, ivBack,
          mobileEdt, nameEdt, numberTv, rvOwnerInfo, transferTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
