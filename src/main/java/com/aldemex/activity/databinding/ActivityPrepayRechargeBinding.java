/*
 * Binds the activity_prepay_recharge layout: a LinearLayout root with ten descendants found by ID,
 * namely six TextViews, an EditText, an ImageView, a Button and a LinearLayout. The inflate
 * overloads create the tree and hand its root to bind. bind looks up the ten views one by one and
 * constructs the binding only when every lookup succeeds, otherwise throwing NullPointerException
 * with the resource name of the first missing ID. The public final fields keep those references
 * for the binding's lifetime.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityPrepayRechargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final EditText countEdit;

  @NonNull
  public final TextView houseTv;

  @NonNull
  public final TextView prepayInfoTv;

  @NonNull
  public final ImageView protocolImg;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final Button rechargeBtn;

  @NonNull
  public final LinearLayout schemeLayout;

  @NonNull
  public final TextView schemeTv;

  @NonNull
  public final TextView tipTv;

  /**
   * Assigns the ten views and the root without checks; bind is what ensures none of them is null.
   */
  public ActivityPrepayRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull EditText countEdit, @NonNull TextView houseTv,
      @NonNull TextView prepayInfoTv, @NonNull ImageView protocolImg,
      @NonNull TextView protocolTv, @NonNull Button rechargeBtn,
      @NonNull LinearLayout schemeLayout, @NonNull TextView schemeTv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.countEdit = countEdit;
    this.houseTv = houseTv;
    this.prepayInfoTv = prepayInfoTv;
    this.protocolImg = protocolImg;
    this.protocolTv = protocolTv;
    this.rechargeBtn = rechargeBtn;
    this.schemeLayout = schemeLayout;
    this.schemeTv = schemeTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepayRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false, so the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepayRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for the root's layout params here; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_prepay_recharge, parent, false);
    if (attachToParent) {
      // Runs only on a true flag, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepayRechargeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id left on the failing ID; a full pass
    // returns from inside and never reaches the throw.
    missingId: {
      id = R.id.amount_tv;
      // findChildViewById searches the descendants of rootView; a null result here means amount_tv
      // is absent from the inflated tree.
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

      id = R.id.prepay_info_tv;
      TextView prepayInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (prepayInfoTv == null) {
        break missingId;
      }

      id = R.id.protocol_img;
      ImageView protocolImg = ViewBindings.findChildViewById(rootView, id);
      if (protocolImg == null) {
        break missingId;
      }

      id = R.id.protocol_tv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.recharge_btn;
      Button rechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBtn == null) {
        break missingId;
      }

      id = R.id.scheme_layout;
      // schemeLayout is cast to LinearLayout on assignment, so a view of another class under
      // scheme_layout throws ClassCastException instead of breaking out.
      LinearLayout schemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (schemeLayout == null) {
        break missingId;
      }

      id = R.id.scheme_tv;
      TextView schemeTv = ViewBindings.findChildViewById(rootView, id);
      if (schemeTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The root cast happens after all ten lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child has been found.
      return new ActivityPrepayRechargeBinding((LinearLayout) rootView, amountTv, countEdit,
          houseTv, prepayInfoTv, protocolImg, protocolTv, rechargeBtn, schemeLayout, schemeTv,
          tipTv);
    }
    // Example: a layout missing protocol_img and tip_tv reports protocol_img, since it is looked
    // up fifth and tip_tv tenth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
