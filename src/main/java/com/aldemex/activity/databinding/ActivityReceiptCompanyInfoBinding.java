/*
 * Gives typed access to the activity_receipt_company_info layout: six required text views inside a
 * NestedScrollView root. inflate creates the tree and passes the root to bind. bind looks up the
 * text views one by one and reports the first absent one by name. contentScrollView is not looked
 * up; it is the root itself, so the binding exposes the same view through two fields.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityReceiptCompanyInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView bankAccountTv;

  @NonNull
  public final TextView bankNameTv;

  /**
   * Same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  public ActivityReceiptCompanyInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView accountTv, @NonNull TextView addressTv, @NonNull TextView bankAccountTv,
      @NonNull TextView bankNameTv, @NonNull NestedScrollView contentScrollView,
      @NonNull TextView nameTv, @NonNull TextView phoneTv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.addressTv = addressTv;
    this.bankAccountTv = bankAccountTv;
    this.bankNameTv = bankNameTv;
    this.contentScrollView = contentScrollView;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than parent; attaching, if
    // asked, happens below.
    View root = inflater.inflate(R.layout.activity_receipt_company_info, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptCompanyInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order account_tv, address_tv, bank_account_tv, bank_name_tv, name_tv,
      // phone_tv; the first absent one ends the search.
      id = R.id.account_tv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.bank_account_tv;
      TextView bankAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTv == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      TextView bankNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTv == null) {
        break missingId;
      }

      // No lookup is needed here. The cast sits between lookups, so a root of another type throws
      // ClassCastException only after the first four text views were found.
      NestedScrollView contentScrollView = (NestedScrollView) rootView;

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      return new ActivityReceiptCompanyInfoBinding((NestedScrollView) rootView, accountTv,
          addressTv, bankAccountTv, bankNameTv, contentScrollView, nameTv, phoneTv);
    }
    // The cast step does not change id, so it names the last lookup attempted, for example
    // phone_tv when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
