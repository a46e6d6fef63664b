/*
 * Holds typed references to the views of the block_bottom_add_people_and_set_main_house layout, so
 * callers don't repeat id lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind resolves the five children by id, uses the root itself for both rootView and
 * rootLayout, and builds the instance. Code that already holds the inflated view can call bind
 * directly. Every field is final and set once in the constructor, so an instance always refers to
 * one view tree.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class BlockBottomAddPeopleAndSetMainHouseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ivbtnInvitePeople;

  @NonNull
  public final TextView ivbtnSetMainHouse;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llInvitePeople;

  @NonNull
  public final LinearLayout llSetMainHouse;

  /**
   * Same object as rootView, because bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public BlockBottomAddPeopleAndSetMainHouseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivbtnInvitePeople, @NonNull TextView ivbtnSetMainHouse,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llInvitePeople,
      @NonNull LinearLayout llSetMainHouse, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.ivbtnInvitePeople = ivbtnInvitePeople;
    this.ivbtnSetMainHouse = ivbtnSetMainHouse;
    this.llBottom = llBottom;
    this.llInvitePeople = llInvitePeople;
    this.llSetMainHouse = llSetMainHouse;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockBottomAddPeopleAndSetMainHouseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and false skips the
    // addView call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockBottomAddPeopleAndSetMainHouseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.block_bottom_add_people_and_set_main_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockBottomAddPeopleAndSetMainHouseBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing id. For
    // example, if the first two children are found but llBottom is not, id is R.id.llBottom.
    missingId: {
      id = R.id.ivbtnInvitePeople;
      ImageButton ivbtnInvitePeople = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnInvitePeople == null) {
        break missingId;
      }

      id = R.id.ivbtnSetMainHouse;
      TextView ivbtnSetMainHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnSetMainHouse == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llInvitePeople;
      LinearLayout llInvitePeople = ViewBindings.findChildViewById(rootView, id);
      if (llInvitePeople == null) {
        break missingId;
      }

      id = R.id.llSetMainHouse;
      LinearLayout llSetMainHouse = ViewBindings.findChildViewById(rootView, id);
      if (llSetMainHouse == null) {
        break missingId;
      }

      // The root is used as rootLayout directly instead of being looked up. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new BlockBottomAddPeopleAndSetMainHouseBinding((LinearLayout) rootView,
          ivbtnInvitePeople, ivbtnSetMainHouse, llBottom, llInvitePeople, llSetMainHouse,
          rootLayout);
    }
    // Reached only through a break, so id names the missing child. getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
