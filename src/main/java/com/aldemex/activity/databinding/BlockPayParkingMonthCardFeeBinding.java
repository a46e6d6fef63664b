/*
 * Holds typed references to the views of the block_pay_parking_month_card_fee layout: two text
 * views, a pay button and the root LinearLayout. inflate creates the view tree and hands it to
 * bind, while bind alone resolves and checks each child by id. Callers that already have the
 * inflated root can call bind directly and skip inflation.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class BlockPayParkingMonthCardFeeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView expireTimeText;

  /**
   * Refers to the same LinearLayout as rootView. Both fields come from the root passed to bind.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView tipsTimeText;

  public BlockPayParkingMonthCardFeeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expireTimeText, @NonNull LinearLayout containerLayout,
      @NonNull Button payButton, @NonNull TextView tipsTimeText) {
    this.rootView = rootView;
    this.expireTimeText = expireTimeText;
    this.containerLayout = containerLayout;
    this.payButton = payButton;
    this.tipsTimeText = tipsTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockPayParkingMonthCardFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockPayParkingMonthCardFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so that bind always gets the inflated root and not
    // the parent. The optional addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.block_pay_parking_month_card_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockPayParkingMonthCardFeeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Three ids are looked up in order: expire_time_tv, pay_btn, then tips_time_tv. If both
    // pay_btn and tips_time_tv are absent, the error names only pay_btn, because the first failure
    // ends the search.
    missingId: {
      id = R.id.expire_time_tv;
      TextView expireTimeText = ViewBindings.findChildViewById(rootView, id);
      if (expireTimeText == null) {
        break missingId;
      }

      // Casts the root without a check. Any other root type throws ClassCastException once
      // expire_time_tv has been found.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.pay_btn;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.tips_time_tv;
      TextView tipsTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tipsTimeText == null) {
        break missingId;
      }

      return new BlockPayParkingMonthCardFeeBinding((LinearLayout) rootView, expireTimeText,
          containerLayout, payButton, tipsTimeText);
    }
    // Turns the numeric id of the failed lookup into its resource name, so the exception shows a
    // readable id and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
