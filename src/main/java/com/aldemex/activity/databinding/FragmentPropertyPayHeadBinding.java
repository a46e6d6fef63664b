/*
 * Holds direct references to the three text views of the fragment_property_pay_head layout under
 * its LinearLayout root. The inflate overloads create the tree and delegate to bind, which
 * requires all three IDs to resolve before building the holder. A missing view raises an exception
 * naming it.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class FragmentPropertyPayHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMainHouse;

  @NonNull
  public final TextView tvPaidMoney;

  @NonNull
  public final TextView tvPrepayTips;

  /**
   * Stores the references without checks; bind is what guarantees they are present.
   */
  public FragmentPropertyPayHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMainHouse, @NonNull TextView tvPaidMoney,
      @NonNull TextView tvPrepayTips) {
    this.rootView = rootView;
    this.tvMainHouse = tvMainHouse;
    this.tvPaidMoney = tvPaidMoney;
    this.tvPrepayTips = tvPrepayTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropertyPayHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertyPayHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches itself; that happens next.
    // Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_property_pay_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropertyPayHeadBinding bind(@NonNull View rootView) {
    int id;
    // These IDs are camel-case resource names, unlike the underscore style of the other layouts,
    // and must match the layout exactly. id tracks the current lookup so a break leaves the
    // missing one.
    missingId: {
      id = R.id.tvMainHouse;
      TextView tvMainHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHouse == null) {
        break missingId;
      }

      id = R.id.tvPaidMoney;
      TextView tvPaidMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidMoney == null) {
        break missingId;
      }

      id = R.id.tvPrepayTips;
      TextView tvPrepayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepayTips == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast fails if the top element is
      // not a LinearLayout.
      return new FragmentPropertyPayHeadBinding((LinearLayout) rootView, tvMainHouse, tvPaidMoney,
          tvPrepayTips);
    }
    // The numeric ID is mapped to its resource name so the exception says which text view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
