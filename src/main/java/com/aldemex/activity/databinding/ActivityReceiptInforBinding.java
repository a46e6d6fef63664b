/*
 * Wraps the views of the activity_receipt_infor layout so callers reach them through final fields
 * instead of repeated lookups. The two inflate methods turn the layout into a view tree and hand
 * it to bind. bind casts the root, finds each required child by ID and builds the instance. If a
 * required child is absent, bind throws NullPointerException naming the first missing ID, so bind
 * never returns a binding with a null field.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityReceiptInforBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Same object as rootView: bind casts the root once and stores it in both fields.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout loadMoreLoadEndView;

  @NonNull
  public final LinearLayout pdfListLl;

  @NonNull
  public final TextView receiptEmailTv;

  @NonNull
  public final TextView receiptStatusTv;

  @NonNull
  public final TextView receiptTitleTv;

  @NonNull
  public final TextView receiptTypeTv;

  @NonNull
  public final TextView totalAmountTv;

  /**
   * Stores the views as given; bind is the path that checks they exist before calling this.
   */
  public ActivityReceiptInforBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout loadMoreLoadEndView,
      @NonNull LinearLayout pdfListLl, @NonNull TextView receiptEmailTv,
      @NonNull TextView receiptStatusTv, @NonNull TextView receiptTitleTv,
      @NonNull TextView receiptTypeTv, @NonNull TextView totalAmountTv) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.pdfListLl = pdfListLl;
    this.receiptEmailTv = receiptEmailTv;
    this.receiptStatusTv = receiptStatusTv;
    this.receiptTitleTv = receiptTitleTv;
    this.receiptTypeTv = receiptTypeTv;
    this.totalAmountTv = totalAmountTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityReceiptInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, and a null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_receipt_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptInforBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a NestedScrollView fails with
    // ClassCastException rather than with the missing-ID error.
    NestedScrollView scrollView = (NestedScrollView) rootView;

    int id;
    // Each step stores the ID in id before looking it up, so breaking out leaves id set to the
    // view that was not found. For example, if pdf_list_ll is absent, receipt_email_tv is never
    // searched and the message names pdf_list_ll.
    missingId: {
      id = R.id.load_more_load_end_view;
      RelativeLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, R.id.load_more_load_end_view);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.pdf_list_ll;
      LinearLayout pdfListLl = ViewBindings.findChildViewById(rootView, R.id.pdf_list_ll);
      if (pdfListLl == null) {
        break missingId;
      }

      id = R.id.receipt_email_tv;
      TextView receiptEmailTv = ViewBindings.findChildViewById(rootView, R.id.receipt_email_tv);
      if (receiptEmailTv == null) {
        break missingId;
      }

      id = R.id.receipt_status_tv;
      TextView receiptStatusTv = ViewBindings.findChildViewById(rootView, R.id.receipt_status_tv);
      if (receiptStatusTv == null) {
        break missingId;
      }

      id = R.id.receipt_title_tv;
      TextView receiptTitleTv = ViewBindings.findChildViewById(rootView, R.id.receipt_title_tv);
      if (receiptTitleTv == null) {
        break missingId;
      }

      id = R.id.receipt_type_tv;
      TextView receiptTypeTv = ViewBindings.findChildViewById(rootView, R.id.receipt_type_tv);
      if (receiptTypeTv == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, R.id.total_amount_tv);
      if (totalAmountTv == null) {
        break missingId;
      }

      return new ActivityReceiptInforBinding((NestedScrollView) rootView, scrollView,
          loadMoreLoadEndView, pdfListLl, receiptEmailTv, receiptStatusTv, receiptTitleTv,
          receiptTypeTv, totalAmountTv);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
