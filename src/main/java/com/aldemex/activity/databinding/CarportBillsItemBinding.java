/*
 * Binds the carport_bills_item layout. Under a LinearLayout root it has amount, label and time
 * text views, an ImageView used as a check box, a divider view and a detail ConstraintLayout. As
 * in the other bill layout, the container field is the root itself and is not looked up. inflate
 * produces the tree and bind finds the six children. bind builds the binding only when all six are
 * present and otherwise throws a NullPointerException naming the first absent one.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

@SuppressWarnings("all")
public final class CarportBillsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView checkBox;

  /**
   * A plain View, since the divider only needs to be found by id and not treated as a more
   * specific widget type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelText;

  /**
   * Set by bind to the root, so it and rootView are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Takes container as its own argument, but when called from bind it equals rootView.
   */
  public CarportBillsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
      @NonNull ImageView checkBox, @NonNull View divider, @NonNull TextView labelText,
      @NonNull LinearLayout container, @NonNull ConstraintLayout detailLayout,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.checkBox = checkBox;
    this.divider = divider;
    this.labelText = labelText;
    this.container = container;
    this.detailLayout = detailLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarportBillsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarportBillsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.carport_bills_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarportBillsItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is amount_tv, check_box, divide_view, label_tv, layout_detail, time_tv, and the
    // first null result breaks out with id set to that entry. For example, if check_box and
    // time_tv are both missing, the error names check_box.
    missingId: {
      id = R.id.amount_tv;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.divide_view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root view doubles as the container
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_detail;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Both rootView and container receive the same cast root.
      return new CarportBillsItemBinding((LinearLayout) rootView, amountText, checkBox, divider,
          labelText, container, detailLayout, timeText);
    }
    // Reports the missing child by its resource name from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
