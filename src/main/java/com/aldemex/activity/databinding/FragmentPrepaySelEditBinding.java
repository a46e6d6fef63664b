/*
 * Holds direct references to the views of the fragment_prepay_sel_edit layout: the amount input,
 * the text views around it and their two containers. Both inflate overloads build the view tree
 * and pass it to bind, which resolves every required child by ID before creating the holder. bind
 * can also be used alone on a tree inflated elsewhere. getRoot returns the top element, so that
 * element must be a LinearLayout.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class FragmentPrepaySelEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final TextView editValueTv;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView rightExtra;

  @NonNull
  public final LinearLayout valueLayout;

  @NonNull
  public final TextView valueTv;

  /**
   * Stores the views exactly as given and checks none of them; the non-null promise on each field
   * comes from bind, which calls this only after every lookup has succeeded.
   */
  public FragmentPrepaySelEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText amountEdit, @NonNull RelativeLayout editLayout,
      @NonNull TextView editValueTv, @NonNull TextView monthTv, @NonNull TextView rightExtra,
      @NonNull LinearLayout valueLayout, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.amountEdit = amountEdit;
    this.editLayout = editLayout;
    this.editValueTv = editValueTv;
    this.monthTv = monthTv;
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
  public static FragmentPrepaySelEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached, so
    // the caller must add getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepaySelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it is still given parent so it can build
    // layout parameters for the root; attaching happens in the next step. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_prepay_sel_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepaySelEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out on the first null leaves id naming that
    // missing view. Views after it are not looked up.
    missingId: {
      id = R.id.amount_edit;
      EditText amountEdit = ViewBindings.findChildViewById(rootView, id);
      if (amountEdit == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentPrepaySelEditBinding((LinearLayout) rootView, amountEdit, editLayout,
          editValueTv, monthTv, rightExtra, valueLayout, valueTv);
    }
    // getResourceName turns the numeric ID into its full resource name so the message names the
    // absent view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
