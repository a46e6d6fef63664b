/*
 * Wraps the inflated fragment_mall_pay_head layout and keeps direct references to its four text
 * views, so callers need no repeated findViewById calls. Either inflate overload builds the view
 * tree and hands it to bind. bind looks up each required child by id and builds the binding. bind
 * can also be called on its own for a view that is already inflated. A missing child stops
 * construction with a NullPointerException that names that id.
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

import com.aldemex.activity.R;

public final class FragmentMallPayHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView decimalValueTv;

  @NonNull
  public final TextView discountValueTv;

  @NonNull
  public final TextView extraTv;

  @NonNull
  public final TextView integerValueTv;

  public FragmentMallPayHeadBinding(@NonNull ConstraintLayout root,
      @NonNull TextView decimalValueTv, @NonNull TextView discountValueTv,
      @NonNull TextView extraTv, @NonNull TextView integerValueTv) {
    this.root = root;
    this.decimalValueTv = decimalValueTv;
    this.discountValueTv = discountValueTv;
    this.extraTv = extraTv;
    this.integerValueTv = integerValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMallPayHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false and adds the view afterwards, so the parent only
   * supplies layout parameters during inflation; passing true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentMallPayHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mall_pay_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallPayHeadBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set again before each lookup, so after any
    // break it still holds the id of the first child that was not found.
    int id;
    missingId: {
      id = R.id.decimal_value_tv;
      TextView decimalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (decimalValueTv == null) {
        break missingId;
      }

      id = R.id.discount_value_tv;
      TextView discountValueTv = ViewBindings.findChildViewById(rootView, id);
      if (discountValueTv == null) {
        break missingId;
      }

      id = R.id.extra_tv;
      TextView extraTv = ViewBindings.findChildViewById(rootView, id);
      if (extraTv == null) {
        break missingId;
      }

      id = R.id.integer_value_tv;
      TextView integerValueTv = ViewBindings.findChildViewById(rootView, id);
      if (integerValueTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentMallPayHeadBinding((ConstraintLayout) rootView, decimalValueTv,
          discountValueTv, extraTv, integerValueTv);
    }
    // For example, if decimal_value_tv is found but discount_value_tv is not, id holds
    // R.id.discount_value_tv here and the message ends with its resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
