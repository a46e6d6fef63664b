/*
 * Holds direct references to the views of the fragment_prepay_sel_list layout: an amount input
 * with its labels, the containers around them and a RecyclerView. The inflate overloads create the
 * tree and delegate to bind. bind finds each required child by ID and builds the holder only when
 * all of them exist, otherwise it throws. The top element must be a LinearLayout, because bind
 * casts to it and getRoot returns it.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class FragmentPrepaySelListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final TextView editValueTv;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightExtra;

  @NonNull
  public final LinearLayout valueLayout;

  @NonNull
  public final TextView valueTv;

  /**
   * Assigns the references unchecked. Only bind guarantees they are all present and correctly
   * typed, so building an instance by hand bypasses those checks.
   */
  public FragmentPrepaySelListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText amountEdit, @NonNull ConstraintLayout editLayout,
      @NonNull TextView editValueTv, @NonNull TextView monthTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView rightExtra,
      @NonNull LinearLayout valueLayout, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.amountEdit = amountEdit;
    this.editLayout = editLayout;
    this.editValueTv = editValueTv;
    this.monthTv = monthTv;
    this.recyclerView = recyclerView;
    this.rightExtra = rightExtra;
    this.valueLayout = valueLayout;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrepaySelListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root keeps whatever layout parameters inflation gives it
    // without a container; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepaySelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and done in the next step, while parent still shapes
    // the root's layout parameters. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_prepay_sel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepaySelListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first, so leaving the block on the first null keeps the
    // ID of the view that is absent for the message below. The order of lookups decides which ID
    // is reported when several views are missing.
    missingId: {
      id = R.id.amount_edit;
      EditText amountEdit = ViewBindings.findChildViewById(rootView, id);
      if (amountEdit == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      // In this layout edit_layout is expected as a ConstraintLayout. A view of another type under
      // that ID fails the implicit cast on assignment rather than producing a null.
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edit_value_tv;
      TextView editValueTv = ViewBindings.findChildViewById(rootView, id);
      if (editValueTv == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_extra;
      TextView rightExtra = ViewBindings.findChildViewById(rootView, id);
      if (rightExtra == null) {
        break missingId;
      }

      id = R.id.value_layout;
      LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Reached only when all eight children were found. The root cast throws ClassCastException
      // if the top element is another type.
      return new FragmentPrepaySelListBinding((LinearLayout) rootView, amountEdit, editLayout,
          editValueTv, monthTv, recyclerView, rightExtra, valueLayout, valueTv);
    }
    // The missing ID is resolved to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
