/*
 * Holds the views of the activity_receipt_make layout, among them the email and title entry
 * fields, a radio group with two radio buttons and several text views. inflate builds the tree
 * from the layout and passes it to bind. bind looks up each required child in a fixed order and
 * constructs the binding only when all are present. The root is stored twice, as rootView and as
 * scrollView. A missing child stops bind at the first absent ID and raises NullPointerException
 * carrying that ID's resource name.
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

public final class ActivityReceiptMakeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView bottomTipsTv;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A RadioButton, like privateRg; the only RadioGroup field is typeRg.
   */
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
   * Assigns every view without checks, so callers outside bind must supply non-null views
   * themselves.
   */
  public ActivityReceiptMakeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bottomTipsTv, @NonNull NestedScrollView scrollView,
      @NonNull RadioButton companyRg, @NonNull ImageView moreIv, @NonNull RadioButton privateRg,
      @NonNull TextView receiptAmountTv, @NonNull EditText receiptEmailEt,
      @NonNull EditText receiptTitleEt, @NonNull LinearLayout receiptTitleLl,
      @NonNull TextView receiptTypeTv, @NonNull RadioGroup typeRg) {
    this.rootView = rootView;
    this.bottomTipsTv = bottomTipsTv;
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

  /**
   * Same as inflating with a null parent and no attaching.
   */
  @NonNull
  public static ActivityReceiptMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params. The view is attached below when
    // asked, and attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_receipt_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptMakeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first missing view.
    int id;
    missingId: {
      // bottom_tips_tv is checked first; if it is missing, bind fails before the root is even
      // cast.
      id = R.id.bottom_tips_tv;
      TextView bottomTipsTv = ViewBindings.findChildViewById(rootView, R.id.bottom_tips_tv);
      if (bottomTipsTv == null) {
        break missingId;
      }

      // The root is cast here, after the first lookup, so a wrong root type only surfaces once
      // bottom_tips_tv has been found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.company_rg;
      RadioButton companyRg = ViewBindings.findChildViewById(rootView, R.id.company_rg);
      if (companyRg == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, R.id.more_iv);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.private_rg;
      RadioButton privateRg = ViewBindings.findChildViewById(rootView, R.id.private_rg);
      if (privateRg == null) {
        break missingId;
      }

      id = R.id.receipt_amount_tv;
      TextView receiptAmountTv = ViewBindings.findChildViewById(rootView, R.id.receipt_amount_tv);
      if (receiptAmountTv == null) {
        break missingId;
      }

      id = R.id.receipt_email_et;
      EditText receiptEmailEt = ViewBindings.findChildViewById(rootView, R.id.receipt_email_et);
      if (receiptEmailEt == null) {
        break missingId;
      }

      id = R.id.receipt_title_et;
      EditText receiptTitleEt = ViewBindings.findChildViewById(rootView, R.id.receipt_title_et);
      if (receiptTitleEt == null) {
        break missingId;
      }

      id = R.id.receipt_title_ll;
      LinearLayout receiptTitleLl = ViewBindings.findChildViewById(rootView, R.id.receipt_title_ll);
      if (receiptTitleLl == null) {
        break missingId;
      }

      id = R.id.receipt_type_tv;
      TextView receiptTypeTv = ViewBindings.findChildViewById(rootView, R.id.receipt_type_tv);
      if (receiptTypeTv == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return means all ten children were found.
      id = R.id.type_rg;
      RadioGroup typeRg = ViewBindings.findChildViewById(rootView, R.id.type_rg);
      if (typeRg == null) {
        break missingId;
      }

      return new ActivityReceiptMakeBinding((NestedScrollView) rootView, bottomTipsTv, scrollView,
          companyRg, moreIv, privateRg, receiptAmountTv, receiptEmailEt, receiptTitleEt,
          receiptTitleLl, receiptTypeTv, typeRg);
    }
    // Converts the stored int ID into a readable resource name. For example, the name ends in
    // id/more_iv if more_iv was the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
