/*
 * Binds the fragment_pay_mode layout: a LinearLayout root with a nested LinearLayout, a list and a
 * confirm-bill text view. inflate passes the unattached tree to bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first missing id.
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

public final class FragmentPayModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Looked up by pay_mode_layout, whereas root is the root view cast directly.
   */
  @NonNull
  public final LinearLayout payModeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirmBill;

  public FragmentPayModeBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout payModeLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvConfirmBill) {
    this.root = root;
    this.payModeLayout = payModeLayout;
    this.recyclerView = recyclerView;
    this.tvConfirmBill = tvConfirmBill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPayModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls parent.addView after inflation, so it needs a non-null parent.
   */
  @NonNull
  public static FragmentPayModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pay_mode_layout;
      LinearLayout payModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payModeLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids above, and must match the layout exactly.
      id = R.id.tvConfirmBill;
      TextView tvConfirmBill = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBill == null) {
        break missingId;
      }

      return new FragmentPayModeBinding((LinearLayout) rootView, payModeLayout, recyclerView,
          tvConfirmBill);
    }
    // Example: with pay_mode_layout and recycler_view present but tvConfirmBill absent, id is
    // R.id.tvConfirmBill and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
