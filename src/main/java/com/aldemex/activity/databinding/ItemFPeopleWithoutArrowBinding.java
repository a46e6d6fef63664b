/*
 * Gives typed, final access to the fourteen views of the item_f_people_without_arrow layout, whose
 * root is a LinearLayout. The inflate overloads create that tree and pass its root to bind. bind
 * resolves the thirteen child views one by one under their ids and constructs the binding only
 * when every lookup succeeds. Several fields named like buttons or arrows are plain TextViews, and
 * three nested LinearLayouts are exposed as fields next to the leaf views.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ItemFPeopleWithoutArrowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarImageView;

  /**
   * btnApply, btnRecover and tvAndImgArrow are typed as TextView, so the layout views under those
   * ids must be a TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnRecover;

  @NonNull
  public final TextView identityTv;

  @NonNull
  public final ImageButton ivBtnDelete;

  @NonNull
  public final LinearLayout llNameAndRole;

  @NonNull
  public final LinearLayout llNoOtherPeople;

  @NonNull
  public final LinearLayout llOtherPeople;

  /**
   * Unlike the TextView fields named as buttons, this one is a Button, and bind looks it up as
   * such.
   */
  @NonNull
  public final Button managePeoplesBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView tvAndImgArrow;

  @NonNull
  public final TextView tvIdentfy;

  @NonNull
  public final TextView tvQuestionIfPhoneNumWrong;

  /**
   * Stores the views as given without checking them; bind is the path that confirms each one
   * exists as a child of the same root.
   */
  public ItemFPeopleWithoutArrowBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 avatarImageView, @NonNull TextView btnApply,
      @NonNull TextView btnRecover, @NonNull TextView identityTv,
      @NonNull ImageButton ivBtnDelete, @NonNull LinearLayout llNameAndRole,
      @NonNull LinearLayout llNoOtherPeople, @NonNull LinearLayout llOtherPeople,
      @NonNull Button managePeoplesBtn, @NonNull TextView nameTv, @NonNull TextView tvAndImgArrow,
      @NonNull TextView tvIdentfy, @NonNull TextView tvQuestionIfPhoneNumWrong) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.btnApply = btnApply;
    this.btnRecover = btnRecover;
    this.identityTv = identityTv;
    this.ivBtnDelete = ivBtnDelete;
    this.llNameAndRole = llNameAndRole;
    this.llNoOtherPeople = llNoOtherPeople;
    this.llOtherPeople = llOtherPeople;
    this.managePeoplesBtn = managePeoplesBtn;
    this.nameTv = nameTv;
    this.tvAndImgArrow = tvAndImgArrow;
    this.tvIdentfy = tvIdentfy;
    this.tvQuestionIfPhoneNumWrong = tvQuestionIfPhoneNumWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFPeopleWithoutArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not resolved against any container, and
    // the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFPeopleWithoutArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent shape the LayoutParams while attachToParent
    // alone decides whether the view is added.
    View root = inflater.inflate(R.layout.item_f_people_without_arrow, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFPeopleWithoutArrowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // Thirteen lookups run in declaration order. If llOtherPeople and nameTv were both absent, id
    // would hold R.id.llOtherPeople at the break, so only that view is reported.
    missingId: {
      id = R.id.avatarImageView;
      QMUIRadiusImageView2 avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnRecover;
      TextView btnRecover = ViewBindings.findChildViewById(rootView, id);
      if (btnRecover == null) {
        break missingId;
      }

      // The layout id is identity_tv while the field is identityTv; the snake-case id is what must
      // exist in the layout.
      id = R.id.identity_tv;
      TextView identityTv = ViewBindings.findChildViewById(rootView, id);
      if (identityTv == null) {
        break missingId;
      }

      id = R.id.ivBtnDelete;
      ImageButton ivBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnDelete == null) {
        break missingId;
      }

      id = R.id.llNameAndRole;
      LinearLayout llNameAndRole = ViewBindings.findChildViewById(rootView, id);
      if (llNameAndRole == null) {
        break missingId;
      }

      id = R.id.llNoOtherPeople;
      LinearLayout llNoOtherPeople = ViewBindings.findChildViewById(rootView, id);
      if (llNoOtherPeople == null) {
        break missingId;
      }

      id = R.id.llOtherPeople;
      LinearLayout llOtherPeople = ViewBindings.findChildViewById(rootView, id);
      if (llOtherPeople == null) {
        break missingId;
      }

      id = R.id.managePeoplesBtn;
      Button managePeoplesBtn = ViewBindings.findChildViewById(rootView, id);
      if (managePeoplesBtn == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tvAndImgArrow;
      TextView tvAndImgArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvAndImgArrow == null) {
        break missingId;
      }

      id = R.id.tvIdentfy;
      TextView tvIdentfy = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentfy == null) {
        break missingId;
      }

      id = R.id.tvQuestionIfPhoneNumWrong;
      TextView tvQuestionIfPhoneNumWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionIfPhoneNumWrong == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root fails
      // with ClassCastException even after all children were found.
      return new ItemFPeopleWithoutArrowBinding((LinearLayout) rootView, avatarImageView, btnApply,
          btnRecover, identityTv, ivBtnDelete, llNameAndRole, llNoOtherPeople, llOtherPeople,
          managePeoplesBtn, nameTv, tvAndImgArrow, tvIdentfy, tvQuestionIfPhoneNumWrong);
    }
    // For a missing managePeoplesBtn, the message ends with a resource name in
    // package:id/managePeoplesBtn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
