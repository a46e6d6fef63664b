/*
 * Binds the views of the express detail layout: a ScrollView root holding fourteen required child
 * views, twelve of them TextViews. inflate builds the tree from activity_express_detail,
 * optionally attaches it by hand, then hands the root to bind. bind looks up each child by ID and
 * builds the instance. A missing child stops the lookups and throws a NullPointerException naming
 * that ID. The instance holds only final view references, set once.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityExpressDetailBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Bound from R.id.company, not from an ID named companyText; bind and the constructor call it
   * company.
   */
  @NonNull
  public final TextView companyText;

  /**
   * expressCreateTime and tvCreateTime are separate views with separate IDs, so setting one leaves
   * the other unchanged.
   */
  @NonNull
  public final TextView expressCreateTime;

  @NonNull
  public final LinearLayout llWhole;

  @NonNull
  public final RelativeLayout rlPickUpTime;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvExpressCode;

  @NonNull
  public final TextView tvLogisticCode;

  @NonNull
  public final TextView tvPickCode;

  @NonNull
  public final TextView tvPickUpPosition;

  @NonNull
  public final TextView tvPickUpStatus;

  @NonNull
  public final TextView tvPickUpTime;

  @NonNull
  public final TextView tvShipperCompany;

  @NonNull
  public final TextView tvTimeline;

  /**
   * Assigns without checks. bind guarantees every argument is non-null, so a direct caller must
   * ensure that itself.
   */
  public ActivityExpressDetailBinding(@NonNull ScrollView rootView, @NonNull TextView companyText,
      @NonNull TextView expressCreateTime, @NonNull LinearLayout llWhole,
      @NonNull RelativeLayout rlPickUpTime, @NonNull TextView tvAddress,
      @NonNull TextView tvCreateTime, @NonNull TextView tvExpressCode,
      @NonNull TextView tvLogisticCode, @NonNull TextView tvPickCode,
      @NonNull TextView tvPickUpPosition, @NonNull TextView tvPickUpStatus,
      @NonNull TextView tvPickUpTime, @NonNull TextView tvShipperCompany,
      @NonNull TextView tvTimeline) {
    this.rootView = rootView;
    this.companyText = companyText;
    this.expressCreateTime = expressCreateTime;
    this.llWhole = llWhole;
    this.rlPickUpTime = rlPickUpTime;
    this.tvAddress = tvAddress;
    this.tvCreateTime = tvCreateTime;
    this.tvExpressCode = tvExpressCode;
    this.tvLogisticCode = tvLogisticCode;
    this.tvPickCode = tvPickCode;
    this.tvPickUpPosition = tvPickUpPosition;
    this.tvPickUpStatus = tvPickUpStatus;
    this.tvPickUpTime = tvPickUpTime;
    this.tvShipperCompany = tvShipperCompany;
    this.tvTimeline = tvTimeline;
  }

  /**
   * Returns the ScrollView root, the view to show or add to a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only shapes the root's layout parameters, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.activity_express_detail, parent, false);
    // parent must be non-null here, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before every lookup, so when a break leaves this block it holds the failing ID.
    // Lookups run in listed order; if both tvAddress and tvPickCode are missing, only tvAddress is
    // reported.
    missingId: {
      id = R.id.company;
      // findChildViewById returns null when no view below rootView has this ID.
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.expressCreateTime;
      TextView expressCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (expressCreateTime == null) {
        break missingId;
      }

      id = R.id.llWhole;
      LinearLayout llWhole = ViewBindings.findChildViewById(rootView, id);
      if (llWhole == null) {
        break missingId;
      }

      id = R.id.rlPickUpTime;
      RelativeLayout rlPickUpTime = ViewBindings.findChildViewById(rootView, id);
      if (rlPickUpTime == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvExpressCode;
      TextView tvExpressCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressCode == null) {
        break missingId;
      }

      id = R.id.tvLogisticCode;
      TextView tvLogisticCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticCode == null) {
        break missingId;
      }

      id = R.id.tvPickCode;
      TextView tvPickCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPickCode == null) {
        break missingId;
      }

      id = R.id.tvPickUpPosition;
      TextView tvPickUpPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpPosition == null) {
        break missingId;
      }

      id = R.id.tvPickUpStatus;
      TextView tvPickUpStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpStatus == null) {
        break missingId;
      }

      id = R.id.tvPickUpTime;
      TextView tvPickUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpTime == null) {
        break missingId;
      }

      id = R.id.tvShipperCompany;
      TextView tvShipperCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvShipperCompany == null) {
        break missingId;
      }

      id = R.id.tvTimeline;
      TextView tvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeline == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after every child is found, so a wrong root type
      // surfaces here as ClassCastException. Because most arguments are TextViews, a reordered
      // argument list would compile yet bind the wrong views.
      return new ActivityExpressDetailBinding((ScrollView) rootView, company, expressCreateTime,
          llWhole, rlPickUpTime, tvAddress, tvCreateTime, tvExpressCode, tvLogisticCode, tvPickCode,
          tvPickUpPosition, tvPickUpStatus, tvPickUpTime, tvShipperCompany, tvTimeline);
    }
    // Reached only through a break; getResourceName gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
