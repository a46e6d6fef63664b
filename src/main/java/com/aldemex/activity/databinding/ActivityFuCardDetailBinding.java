/*
 * Gives typed access to the activity_fu_card_detail layout: a LinearLayout root, a TextView and a
 * RecyclerView. inflate builds the view tree and passes it to bind, which resolves the TextView
 * first and the RecyclerView second. The first view that is missing decides which id appears in
 * the thrown exception. rootLayout is not a looked-up child but the root itself.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityFuCardDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the cast at the start of bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView cardNumText;

  @NonNull
  public final RecyclerView cardRecordsList;

  public ActivityFuCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView cardNumText,
      @NonNull RecyclerView cardRecordsList) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cardNumText = cardNumText;
    this.cardRecordsList = cardRecordsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind gets the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_fu_card_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuCardDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when both children exist.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.card_num_tv;
      TextView cardNumText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumText == null) {
        break missingId;
      }

      // Searched only after card_num_tv was found, so when both are missing the message names
      // card_num_tv.
      id = R.id.card_records_rv;
      RecyclerView cardRecordsList = ViewBindings.findChildViewById(rootView, id);
      if (cardRecordsList == null) {
        break missingId;
      }

      // rootView and rootLayout go in as the same instance.
      return new ActivityFuCardDetailBinding((LinearLayout) rootView, rootLayout, cardNumText,
          cardRecordsList);
    }
    // getResourceName turns the id recorded just before the break into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
