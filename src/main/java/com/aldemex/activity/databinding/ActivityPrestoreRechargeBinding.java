/*
 * Wraps the prestore recharge layout, whose root is a NestedScrollView, and exposes five child
 * views as typed fields, among them an editable count field and a recharge button. Both inflate
 * overloads end in bind. bind looks up each child in order and throws on the first one that is
 * absent, so a returned binding always has every field set.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityPrestoreRechargeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView amountTv;

  /**
   * This is the only input view in the binding; the others are text displays and one button.
   */
  @NonNull
  public final EditText countEdit;

  @NonNull
  public final TextView houseTv;

  @NonNull
  public final Button rechargeBtn;

  @NonNull
  public final TextView tipTv;

  public ActivityPrestoreRechargeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView amountTv, @NonNull EditText countEdit, @NonNull TextView houseTv,
      @NonNull Button rechargeBtn, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.countEdit = countEdit;
    this.houseTv = houseTv;
    this.rechargeBtn = rechargeBtn;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrestoreRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the scroll view gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrestoreRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.activity_prestore_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrestoreRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.count_edit;
      EditText countEdit = ViewBindings.findChildViewById(rootView, id);
      if (countEdit == null) {
        break missingId;
      }

      id = R.id.house_tv;
      TextView houseTv = ViewBindings.findChildViewById(rootView, id);
      if (houseTv == null) {
        break missingId;
      }

      id = R.id.recharge_btn;
      Button rechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBtn == null) {
        break missingId;
      }

      // When several views are absent, the first one missing in this sequence is reported; for
      // example, if house_tv and tip_tv are both missing, the message names house_tv.
      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; a different root type throws
      // ClassCastException after all lookups have succeeded.
      return new ActivityPrestoreRechargeBinding((NestedScrollView) rootView, amountTv, countEdit,
          houseTv, rechargeBtn, tipTv);
    }
    // Resolves the failing id into its full resource name, such as
    // "com.aldemex.activity:id/count_edit", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
