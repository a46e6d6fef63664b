/*
 * Binds the views of the carport success layout to typed final fields, so callers reach each view
 * without repeated lookups. An instance is made either by inflate, which builds the layout and
 * hands its root to bind, or by bind on a root that is already inflated. bind looks up every
 * required child by id in a fixed order. The first child it cannot find stops construction with a
 * NullPointerException that names that id. The binding holds no state beyond these references, and
 * getRoot returns the root typed as ConstraintLayout.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class ActCarportSuccessBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the same view that was passed to bind and the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnDone;

  /**
   * A ConstraintLayout Group applies its visibility to each view it references in the layout.
   * priceGroup, remainGroup and storeGroup work the same way.
   */
  @NonNull
  public final Group carGroup;

  /**
   * Each key label and its value label is a separate TextView, looked up on its own. A layout
   * missing either half of a pair fails bind.
   */
  @NonNull
  public final TextView carKey;

  @NonNull
  public final TextView carValue;

  @NonNull
  public final TextView carportKey;

  @NonNull
  public final TextView carportValue;

  /**
   * Declared as a plain ImageView. The view with this id must be an ImageView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView lottie;

  @NonNull
  public final TextView orderKey;

  @NonNull
  public final TextView orderValue;

  @NonNull
  public final Group priceGroup;

  @NonNull
  public final TextView priceKey;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final Group remainGroup;

  @NonNull
  public final TextView remainKey;

  @NonNull
  public final TextView remainValue;

  @NonNull
  public final Group storeGroup;

  @NonNull
  public final TextView storeKey;

  @NonNull
  public final TextView storeValue;

  @NonNull
  public final TextView timeKey;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  public ActCarportSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnDone, @NonNull Group carGroup, @NonNull TextView carKey,
      @NonNull TextView carValue, @NonNull TextView carportKey, @NonNull TextView carportValue,
      @NonNull ImageView lottie, @NonNull TextView orderKey, @NonNull TextView orderValue,
      @NonNull Group priceGroup, @NonNull TextView priceKey, @NonNull TextView priceValue,
      @NonNull Group remainGroup, @NonNull TextView remainKey, @NonNull TextView remainValue,
      @NonNull Group storeGroup, @NonNull TextView storeKey, @NonNull TextView storeValue,
      @NonNull TextView timeKey, @NonNull TextView timeValue, @NonNull TextView tipsTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.carGroup = carGroup;
    this.carKey = carKey;
    this.carValue = carValue;
    this.carportKey = carportKey;
    this.carportValue = carportValue;
    this.lottie = lottie;
    this.orderKey = orderKey;
    this.orderValue = orderValue;
    this.priceGroup = priceGroup;
    this.priceKey = priceKey;
    this.priceValue = priceValue;
    this.remainGroup = remainGroup;
    this.remainKey = remainKey;
    this.remainValue = remainValue;
    this.storeGroup = storeGroup;
    this.storeKey = storeKey;
    this.storeValue = storeValue;
    this.timeKey = timeKey;
    this.timeValue = timeValue;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything. The caller must attach it.
   */
  @NonNull
  public static ActCarportSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot set to false and added afterwards with addView.
   * LayoutInflater.inflate with true would return the parent instead of the layout root, and bind
   * would then search the wrong view. Here parent only supplies layout params. attachToParent true
   * needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActCarportSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_carport_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must hold every required id, and it must itself be a ConstraintLayout.
   */
  @NonNull
  public static ActCarportSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Code after this labeled block runs only through a break, because a full pass returns from
    // inside it. Example: if car_key is absent, btn_done and car_group are found first. id is then
    // set to car_key's value, that lookup returns null, and the break leaves id holding car_key
    // for the error message.
    missingId: {
      id = R.id.btn_done;
      QMUIRoundButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.car_group;
      Group carGroup = ViewBindings.findChildViewById(rootView, id);
      if (carGroup == null) {
        break missingId;
      }

      id = R.id.car_key;
      TextView carKey = ViewBindings.findChildViewById(rootView, id);
      if (carKey == null) {
        break missingId;
      }

      id = R.id.car_value;
      TextView carValue = ViewBindings.findChildViewById(rootView, id);
      if (carValue == null) {
        break missingId;
      }

      id = R.id.carport_key;
      TextView carportKey = ViewBindings.findChildViewById(rootView, id);
      if (carportKey == null) {
        break missingId;
      }

      id = R.id.carport_value;
      TextView carportValue = ViewBindings.findChildViewById(rootView, id);
      if (carportValue == null) {
        break missingId;
      }

      id = R.id.lottie;
      ImageView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.order_key;
      TextView orderKey = ViewBindings.findChildViewById(rootView, id);
      if (orderKey == null) {
        break missingId;
      }

      id = R.id.order_value;
      TextView orderValue = ViewBindings.findChildViewById(rootView, id);
      if (orderValue == null) {
        break missingId;
      }

      id = R.id.price_group;
      Group priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.price_key;
      TextView priceKey = ViewBindings.findChildViewById(rootView, id);
      if (priceKey == null) {
        break missingId;
      }

      id = R.id.price_value;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.remain_group;
      Group remainGroup = ViewBindings.findChildViewById(rootView, id);
      if (remainGroup == null) {
        break missingId;
      }

      id = R.id.remain_key;
      TextView remainKey = ViewBindings.findChildViewById(rootView, id);
      if (remainKey == null) {
        break missingId;
      }

      id = R.id.remain_value;
      TextView remainValue = ViewBindings.findChildViewById(rootView, id);
      if (remainValue == null) {
        break missingId;
      }

      id = R.id.store_group;
      Group storeGroup = ViewBindings.findChildViewById(rootView, id);
      if (storeGroup == null) {
        break missingId;
      }

      id = R.id.store_key;
      TextView storeKey = ViewBindings.findChildViewById(rootView, id);
      if (storeKey == null) {
        break missingId;
      }

      id = R.id.store_value;
      TextView storeValue = ViewBindings.findChildViewById(rootView, id);
      if (storeValue == null) {
        break missingId;
      }

      id = R.id.time_key;
      TextView timeKey = ViewBindings.findChildViewById(rootView, id);
      if (timeKey == null) {
        break missingId;
      }

      id = R.id.time_value;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast happens only after all twenty-two lookups pass. A root of another type therefore
      // throws ClassCastException, not the missing-view error.
      return new ActCarportSuccessBinding((ConstraintLayout) rootView, btnDone, carGroup, carKey,
          carValue, carportKey, carportValue, lottie, orderKey, orderValue, priceGroup, priceKey,
          priceValue, remainGroup, remainKey, remainValue, storeGroup, storeKey, storeValue, timeKey,
          timeValue, tipsTv, titleTv);
    }
    // id always holds the id whose lookup failed, because each id is assigned just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, for example the car_key
    // entry in the case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
