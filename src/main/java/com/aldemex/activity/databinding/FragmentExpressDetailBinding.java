/*
 * Binds the fragment_express_detail layout: six CommonMenuItem rows, two TextViews and an included
 * layout under a LinearLayout root. bind resolves nine views in a fixed order and wraps the
 * included layout in an IncludeExpressScanBinding; only then does it build the holder. The first
 * missing id ends the search with a NullPointerException carrying its resource name. inflate
 * supplies the root to bind, optionally attaching it to a parent first.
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
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public final class FragmentExpressDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonMenuItem arrivedTimeItem;

  @NonNull
  public final CommonMenuItem companyItem;

  @NonNull
  public final CommonMenuItem dispatcherItem;

  @NonNull
  public final CommonMenuItem locationItem;

  @NonNull
  public final CommonMenuItem numberItem;

  @NonNull
  public final CommonMenuItem pickedUpTimeItem;

  /**
   * This is a nested binding for the included layout found by id layout_bottom, not a plain view;
   * its own views are reached through it.
   */
  @NonNull
  public final IncludeExpressScanBinding scanLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tipsText;

  public FragmentExpressDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonMenuItem arrivedTimeItem, @NonNull CommonMenuItem companyItem,
      @NonNull CommonMenuItem dispatcherItem, @NonNull CommonMenuItem locationItem,
      @NonNull CommonMenuItem numberItem, @NonNull CommonMenuItem pickedUpTimeItem,
      @NonNull IncludeExpressScanBinding scanLayout, @NonNull TextView statusText,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.arrivedTimeItem = arrivedTimeItem;
    this.companyItem = companyItem;
    this.dispatcherItem = dispatcherItem;
    this.locationItem = locationItem;
    this.numberItem = numberItem;
    this.pickedUpTimeItem = pickedUpTimeItem;
    this.scanLayout = scanLayout;
    this.statusText = statusText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params and returns the
    // inflated root. The root is added afterwards only on request, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_express_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six CommonMenuItem rows are checked first, in this order, so their ids are reported
      // ahead of the bottom layout and the texts when several are missing.
      id = R.id.item_arrived_time;
      CommonMenuItem arrivedTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (arrivedTimeItem == null) {
        break missingId;
      }

      id = R.id.item_company;
      CommonMenuItem companyItem = ViewBindings.findChildViewById(rootView, id);
      if (companyItem == null) {
        break missingId;
      }

      id = R.id.item_dispatcher;
      CommonMenuItem dispatcherItem = ViewBindings.findChildViewById(rootView, id);
      if (dispatcherItem == null) {
        break missingId;
      }

      id = R.id.item_location;
      CommonMenuItem locationItem = ViewBindings.findChildViewById(rootView, id);
      if (locationItem == null) {
        break missingId;
      }

      id = R.id.item_number;
      CommonMenuItem numberItem = ViewBindings.findChildViewById(rootView, id);
      if (numberItem == null) {
        break missingId;
      }

      id = R.id.item_picked_up_time;
      CommonMenuItem pickedUpTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (pickedUpTimeItem == null) {
        break missingId;
      }

      // layout_bottom is the top view of an included layout; only that view is checked here before
      // the nested bind.
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested binding object is what gets stored, so callers reach the included layout's
      // views through scanLayout rather than through layout_bottom.
      IncludeExpressScanBinding scanLayout = IncludeExpressScanBinding.bind(layoutBottom);

      id = R.id.text_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's,
      // and the cast requires a LinearLayout root.
      return new FragmentExpressDetailBinding((LinearLayout) rootView, arrivedTimeItem, companyItem,
          dispatcherItem, locationItem, numberItem, pickedUpTimeItem, scanLayout, statusText,
          tipsText);
    }
    // Only the break reaches here, with id holding the failed lookup; getResourceName converts it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
