/*
 * Gives typed access to the activity_receipt_company_select layout under a NestedScrollView root.
 * Its children are two radio buttons, a radio group, two edit texts, two text views, an image view
 * and a linear layout. inflate builds the tree, and bind casts the root, then requires nine
 * children in a fixed order. scrollView and rootView are filled with the same cast root, so both
 * fields refer to one view. A binding is returned only when every lookup succeeds; otherwise bind
 * throws with the absent view's resource name.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityReceiptCompanySelectBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Not a separate child: bind passes the root for both this and rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RadioButton companyRg;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final RadioButton privateRg;

  @NonNull
  public final TextView receiptAmountTv;

  @NonNull
  public final EditText receiptEmailEt;

  @NonNull
  public final EditText receiptTitleEt;

  @NonNull
  public final LinearLayout receiptTitleLl;

  @NonNull
  public final TextView receiptTypeTv;

  @NonNull
  public final RadioGroup typeRg;

  /**
   * Nothing here checks that rootView and scrollView are the same; bind is what supplies them
   * identically.
   */
  public ActivityReceiptCompanySelectBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView,
      @NonNull RadioButton companyRg, @NonNull ImageView moreIv, @NonNull RadioButton privateRg,
      @NonNull TextView receiptAmountTv, @NonNull EditText receiptEmailEt,
      @NonNull EditText receiptTitleEt, @NonNull LinearLayout receiptTitleLl,
      @NonNull TextView receiptTypeTv, @NonNull RadioGroup typeRg) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.companyRg = companyRg;
    this.moreIv = moreIv;
    this.privateRg = privateRg;
    this.receiptAmountTv = receiptAmountTv;
    this.receiptEmailEt = receiptEmailEt;
    this.receiptTitleEt = receiptTitleEt;
    this.receiptTitleLl = receiptTitleLl;
    this.receiptTypeTv = receiptTypeTv;
    this.typeRg = typeRg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptCompanySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptCompanySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than parent, which still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_receipt_company_select, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptCompanySelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // when every child exists, and no missing-id message is produced.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // companyRg and privateRg are RadioButton fields despite their names; typeRg is the
      // RadioGroup, and each is found by its own id.
      id = R.id.company_rg;
      RadioButton companyRg = ViewBindings.findChildViewById(rootView, id);
      if (companyRg == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.private_rg;
      RadioButton privateRg = ViewBindings.findChildViewById(rootView, id);
      if (privateRg == null) {
        break missingId;
      }

      id = R.id.receipt_amount_tv;
      TextView receiptAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptAmountTv == null) {
        break missingId;
      }

      id = R.id.receipt_email_et;
      EditText receiptEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (receiptEmailEt == null) {
        break missingId;
      }

      id = R.id.receipt_title_et;
      EditText receiptTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (receiptTitleEt == null) {
        break missingId;
      }

      id = R.id.receipt_title_ll;
      LinearLayout receiptTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (receiptTitleLl == null) {
        break missingId;
      }

      id = R.id.receipt_type_tv;
      TextView receiptTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptTypeTv == null) {
        break missingId;
      }

      id = R.id.type_rg;
      // typeRg is looked up last, so a layout missing both receipt_title_ll and type_rg reports
      // receipt_title_ll.
      RadioGroup typeRg = ViewBindings.findChildViewById(rootView, id);
      if (typeRg == null) {
        break missingId;
      }

      // scrollView is passed twice, filling rootView and scrollView with the same root.
      return new ActivityReceiptCompanySelectBinding(scrollView, scrollView, companyRg, moreIv,
          privateRg, receiptAmountTv, receiptEmailEt, receiptTitleEt, receiptTitleLl, receiptTypeTv,
          typeRg);
    }
    // id names the first failing lookup: with company_rg and more_iv found but private_rg absent,
    // the message names private_rg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
