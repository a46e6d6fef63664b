/*
 * Wraps the activity_bank_card_business_unbind layout, giving typed access to three text views and
 * an unbind Button under a root LinearLayout. The inflate overloads create the tree and delegate
 * to bind, which finds each child by id in the order car number, status, time, button. The
 * instance is built only after all four lookups succeed. Otherwise the first missing id is turned
 * into its resource name and thrown inside a NullPointerException.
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

public final class ActivityBankCardBusinessUnbindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView carNumberTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final Button unbindBtn;

  /**
   * Only assigns the five views; nothing checks that they belong together, which bind ensures by
   * taking them all from one root.
   */
  public ActivityBankCardBusinessUnbindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carNumberTv, @NonNull TextView statusTv, @NonNull TextView timeTv,
      @NonNull Button unbindBtn) {
    this.rootView = rootView;
    this.carNumberTv = carNumberTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.unbindBtn = unbindBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankCardBusinessUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardBusinessUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachment stays under the control of
    // attachToParent below.
    View root = inflater.inflate(R.layout.activity_bank_card_business_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardBusinessUnbindBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // id is reassigned before each lookup and read only after a break, so the error always names
    // the lookup that just returned null; with status_tv missing, the time and button lookups
    // never run.
    missingId: {
      id = R.id.car_number_tv;
      TextView carNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (carNumberTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.unbind_btn;
      // The view with this id is assigned to a Button variable, so the layout must declare a
      // Button or a subclass of it there.
      Button unbindBtn = ViewBindings.findChildViewById(rootView, id);
      if (unbindBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found.
      return new ActivityBankCardBusinessUnbindBinding((LinearLayout) rootView, carNumberTv,
          statusTv, timeTv, unbindBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
