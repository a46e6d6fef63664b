/*
 * Gives typed access to the header_bank_card_manager views: a LinearLayout root and nine required
 * children. These include a CommonMenuItem custom view, an ImageView, two LinearLayouts and a
 * plain View. Both inflate overloads funnel into bind, which looks up the children one by one in
 * declaration order and returns a binding only when every one is present. The first missing id is
 * turned into the NullPointerException message.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public final class HeaderBankCardManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bankCardNumTv;

  @NonNull
  public final TextView bankCardOwnerTv;

  @NonNull
  public final TextView bankCardTypeTv;

  @NonNull
  public final ImageView bankLogoImg;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final CommonMenuItem limitHintCmi;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout topTvLayout;

  /**
   * Assigns each view as given. Nothing here verifies that the views come from one tree or are
   * non-null.
   */
  public HeaderBankCardManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankCardNumTv, @NonNull TextView bankCardOwnerTv,
      @NonNull TextView bankCardTypeTv, @NonNull ImageView bankLogoImg,
      @NonNull TextView bankNameTv, @NonNull CommonMenuItem limitHintCmi, @NonNull View lineView,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout topTvLayout) {
    this.rootView = rootView;
    this.bankCardNumTv = bankCardNumTv;
    this.bankCardOwnerTv = bankCardOwnerTv;
    this.bankCardTypeTv = bankCardTypeTv;
    this.bankLogoImg = bankLogoImg;
    this.bankNameTv = bankNameTv;
    this.limitHintCmi = limitHintCmi;
    this.lineView = lineView;
    this.topLayout = topLayout;
    this.topTvLayout = topTvLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBankCardManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBankCardManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which keeps the returned view the layout
    // root. Attaching is done explicitly and requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.header_bank_card_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBankCardManagerBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the error below.
    int id;
    missingId: {
      TextView bankCardNumTv = ViewBindings.findChildViewById(rootView, R.id.bank_card_num_tv);
      if (bankCardNumTv == null) {
        id = R.id.bank_card_num_tv;
        break missingId;
      }
      TextView bankCardOwnerTv = ViewBindings.findChildViewById(rootView, R.id.bank_card_owner_tv);
      if (bankCardOwnerTv == null) {
        id = R.id.bank_card_owner_tv;
        break missingId;
      }
      TextView bankCardTypeTv = ViewBindings.findChildViewById(rootView, R.id.bank_card_type_tv);
      if (bankCardTypeTv == null) {
        id = R.id.bank_card_type_tv;
        break missingId;
      }
      ImageView bankLogoImg = ViewBindings.findChildViewById(rootView, R.id.bank_logo_img);
      if (bankLogoImg == null) {
        id = R.id.bank_logo_img;
        break missingId;
      }
      TextView bankNameTv = ViewBindings.findChildViewById(rootView, R.id.bank_name_tv);
      if (bankNameTv == null) {
        id = R.id.bank_name_tv;
        break missingId;
      }
      // The custom CommonMenuItem type is found the same way as the framework widgets. A view with
      // this id but of another class would throw ClassCastException here.
      CommonMenuItem limitHintCmi = ViewBindings.findChildViewById(rootView, R.id.limit_hint_cmi);
      if (limitHintCmi == null) {
        id = R.id.limit_hint_cmi;
        break missingId;
      }
      // Field and id names differ from here on: lineView is found by line, topLayout by top and
      // topTvLayout by top_tv. Renaming an id in the layout must be matched here.
      View lineView = ViewBindings.findChildViewById(rootView, R.id.line);
      if (lineView == null) {
        id = R.id.line;
        break missingId;
      }
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.top);
      if (topLayout == null) {
        id = R.id.top;
        break missingId;
      }
      LinearLayout topTvLayout = ViewBindings.findChildViewById(rootView, R.id.top_tv);
      if (topTvLayout == null) {
        id = R.id.top_tv;
        break missingId;
      }
      // Only reached after all nine lookups succeed. The root must be a LinearLayout for this
      // cast.
      return new HeaderBankCardManagerBinding((LinearLayout) rootView, bankCardNumTv,
          bankCardOwnerTv, bankCardTypeTv, bankLogoImg, bankNameTv, limitHintCmi, lineView,
          topLayout, topTvLayout);
    }
    // If both bank_card_num_tv and top are missing, only bank_card_num_tv is reported because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
