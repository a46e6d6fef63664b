/*
 * Gives typed access to the act_express_detail layout, whose root is a SmartRefreshLayout holding
 * six CommonMenuItem rows, two texts and an included bottom section. The inflate overloads build
 * the tree and hand it to bind. bind finds each child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find; otherwise it returns a binding with
 * every field set. The bottom section is held as a nested IncludeExpressScanBinding rather than a
 * raw view, so its children are reached through layoutBottom. refreshLayout and rootView refer to
 * the same root.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public final class ActExpressDetailBinding implements ViewBinding {
  /**
   * The SmartRefreshLayout root, returned by getRoot and filled by a cast in bind.
   */
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final CommonMenuItem itemArrivedTime;

  @NonNull
  public final CommonMenuItem itemCompany;

  @NonNull
  public final CommonMenuItem itemDispatcher;

  @NonNull
  public final CommonMenuItem itemLocation;

  @NonNull
  public final CommonMenuItem itemNumber;

  @NonNull
  public final CommonMenuItem itemPickedUpTime;

  /**
   * Holds a binding for the view found under R.id.layout_bottom, not the view itself.
   */
  @NonNull
  public final IncludeExpressScanBinding layoutBottom;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTips;

  /**
   * Arguments follow field order. The six CommonMenuItem parameters share one type, so swapping
   * two of them still compiles.
   */
  public ActExpressDetailBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CommonMenuItem itemArrivedTime, @NonNull CommonMenuItem itemCompany,
      @NonNull CommonMenuItem itemDispatcher, @NonNull CommonMenuItem itemLocation,
      @NonNull CommonMenuItem itemNumber, @NonNull CommonMenuItem itemPickedUpTime,
      @NonNull IncludeExpressScanBinding layoutBottom, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView textStatus, @NonNull TextView textTips) {
    this.rootView = rootView;
    this.itemArrivedTime = itemArrivedTime;
    this.itemCompany = itemCompany;
    this.itemDispatcher = itemDispatcher;
    this.itemLocation = itemLocation;
    this.itemNumber = itemNumber;
    this.itemPickedUpTime = itemPickedUpTime;
    this.layoutBottom = layoutBottom;
    this.refreshLayout = refreshLayout;
    this.textStatus = textStatus;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActExpressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExpressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. The parent only supplies layout params, and attaching is done
    // below, so the inflated view stays the binding's root.
    View root = inflater.inflate(R.layout.act_express_detail, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExpressDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out here with id still naming the view that was not found. The
    // code after the block runs only in that case, because the block otherwise ends in a return.
    missingId: {
      id = R.id.item_arrived_time;
      CommonMenuItem itemArrivedTime = ViewBindings.findChildViewById(rootView, id);
      if (itemArrivedTime == null) {
        break missingId;
      }

      id = R.id.item_company;
      CommonMenuItem itemCompany = ViewBindings.findChildViewById(rootView, id);
      if (itemCompany == null) {
        break missingId;
      }

      id = R.id.item_dispatcher;
      CommonMenuItem itemDispatcher = ViewBindings.findChildViewById(rootView, id);
      if (itemDispatcher == null) {
        break missingId;
      }

      id = R.id.item_location;
      CommonMenuItem itemLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemLocation == null) {
        break missingId;
      }

      id = R.id.item_number;
      CommonMenuItem itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.item_picked_up_time;
      CommonMenuItem itemPickedUpTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPickedUpTime == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // resolved on the next line.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      IncludeExpressScanBinding binding_layoutBottom = IncludeExpressScanBinding.bind(layoutBottom);

      // This cast throws ClassCastException if the bound view is not a SmartRefreshLayout, and it
      // runs before text_status is checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      return new ActExpressDetailBinding((SmartRefreshLayout) rootView, itemArrivedTime,
          itemCompany, itemDispatcher, itemLocation, itemNumber, itemPickedUpTime,
          binding_layoutBottom, refreshLayout, textStatus, textTips);
    }
    // Example: if text_tips is the only view missing, every earlier lookup succeeds, id ends as
    // R.id.text_tips, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
