/*
 * Binds the activity_test_new_pay layout, a LinearLayout root with two EditTexts and a Button,
 * into final fields. inflate builds the tree and passes it to bind. bind resolves host_edit,
 * order_no_edit and pay_btn in that order. It throws NullPointerException with the resource name
 * of the first one not found.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityTestNewPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText hostEdit;

  @NonNull
  public final EditText orderNoEdit;

  @NonNull
  public final Button payBtn;

  public ActivityTestNewPayBinding(@NonNull LinearLayout rootView, @NonNull EditText hostEdit,
      @NonNull EditText orderNoEdit, @NonNull Button payBtn) {
    this.rootView = rootView;
    this.hostEdit = hostEdit;
    this.orderNoEdit = orderNoEdit;
    this.payBtn = payBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestNewPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestNewPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. attachToParent true
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_test_new_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestNewPayBinding bind(@NonNull View rootView) {
    int id;
    // Stepping id before each search is what lets the code after the block report which view was
    // absent.
    missingId: {
      id = R.id.host_edit;
      EditText hostEdit = ViewBindings.findChildViewById(rootView, id);
      if (hostEdit == null) {
        break missingId;
      }

      id = R.id.order_no_edit;
      EditText orderNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (orderNoEdit == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      Button payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      // All three views were found; a root that is not a LinearLayout throws ClassCastException.
      return new ActivityTestNewPayBinding((LinearLayout) rootView, hostEdit, orderNoEdit, payBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
