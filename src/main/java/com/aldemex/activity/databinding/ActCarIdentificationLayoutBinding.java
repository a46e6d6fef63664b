/*
 * Gives typed access to the act_car_identification_layout views: two TextViews, two
 * QMUIRoundButton instances and the ConstraintLayout root. inflate hands its new root to bind,
 * which finds the four children by ID in order and throws naming the first one absent. The root
 * appears twice, as rootView and as layoutIdentification, both filled from the same view, so they
 * always refer to one object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class ActCarIdentificationLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView carportTv;

  @NonNull
  public final TextView extraTips;

  /**
   * Filled in bind from the root itself, not from a lookup, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout layoutIdentification;

  @NonNull
  public final QMUIRoundButton payArrearsTv;

  @NonNull
  public final QMUIRoundButton prepayTv;

  public ActCarIdentificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView carportTv, @NonNull TextView extraTips,
      @NonNull ConstraintLayout layoutIdentification, @NonNull QMUIRoundButton payArrearsTv,
      @NonNull QMUIRoundButton prepayTv) {
    this.rootView = rootView;
    this.carportTv = carportTv;
    this.extraTips = extraTips;
    this.layoutIdentification = layoutIdentification;
    this.payArrearsTv = payArrearsTv;
    this.prepayTv = prepayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCarIdentificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCarIdentificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.act_car_identification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCarIdentificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carport_tv;
      TextView carportTv = ViewBindings.findChildViewById(rootView, id);
      if (carportTv == null) {
        break missingId;
      }

      id = R.id.extra_tips;
      TextView extraTips = ViewBindings.findChildViewById(rootView, id);
      if (extraTips == null) {
        break missingId;
      }

      // No lookup or null check: the root serves as this field, and this cast throws
      // ClassCastException before payArrears_tv is searched if the root is not a ConstraintLayout.
      ConstraintLayout layoutIdentification = (ConstraintLayout) rootView;

      id = R.id.payArrears_tv;
      QMUIRoundButton payArrearsTv = ViewBindings.findChildViewById(rootView, id);
      if (payArrearsTv == null) {
        break missingId;
      }

      id = R.id.prepay_tv;
      QMUIRoundButton prepayTv = ViewBindings.findChildViewById(rootView, id);
      if (prepayTv == null) {
        break missingId;
      }

      return new ActCarIdentificationLayoutBinding((ConstraintLayout) rootView, carportTv,
          extraTips, layoutIdentification, payArrearsTv, prepayTv);
    }
    // id holds whichever of the four lookups failed first, e.g. prepay_tv when the other three
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
