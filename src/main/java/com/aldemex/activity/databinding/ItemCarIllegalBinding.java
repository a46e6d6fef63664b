/*
 * Binds the item_car_illegal layout: a QMUIRoundConstraintLayout root with ten TextView children.
 * Each inflate overload creates the view tree and delegates to bind. bind resolves every child by
 * id in a fixed order and either returns a holder with all ten references or throws naming the
 * first absent one. The holder only stores references and sets no text.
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

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class ItemCarIllegalBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout root;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView courseTv;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView moneyTitle;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView placeTv;

  @NonNull
  public final TextView scoreTitle;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView timeTv;

  /**
   * The constructor takes the root plus ten TextViews, in the same order that bind finds them.
   * Every child parameter has the same type, so swapping two arguments still compiles but wires
   * the wrong view to a field.
   */
  public ItemCarIllegalBinding(@NonNull QMUIRoundConstraintLayout root,
      @NonNull TextView addressTitle, @NonNull TextView courseTv, @NonNull TextView itemTitle,
      @NonNull TextView moneyTitle, @NonNull TextView moneyTv, @NonNull TextView placeTv,
      @NonNull TextView scoreTitle, @NonNull TextView scoreTv, @NonNull TextView timeTitle,
      @NonNull TextView timeTv) {
    this.root = root;
    this.addressTitle = addressTitle;
    this.courseTv = courseTv;
    this.itemTitle = itemTitle;
    this.moneyTitle = moneyTitle;
    this.moneyTv = moneyTv;
    this.placeTv = placeTv;
    this.scoreTitle = scoreTitle;
    this.scoreTv = scoreTv;
    this.timeTitle = timeTitle;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCarIllegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarIllegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still gives the view parent-derived layout params; it is added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_car_illegal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarIllegalBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    // For example, if the first four children are found and money_tv is missing, the message names
    // money_tv and the last five ids are never searched.
    int id;
    missingId: {
      // Lookups follow alphabetical order of the id names, so a layout missing several ids reports
      // only the earliest of them in this order.
      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.course_tv;
      TextView courseTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTv == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.money_title;
      TextView moneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (moneyTitle == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.place_tv;
      TextView placeTv = ViewBindings.findChildViewById(rootView, id);
      if (placeTv == null) {
        break missingId;
      }

      id = R.id.score_title;
      TextView scoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreTitle == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed; a root of another type throws
      // ClassCastException.
      return new ItemCarIllegalBinding((QMUIRoundConstraintLayout) rootView, addressTitle, courseTv,
          itemTitle, moneyTitle, moneyTv, placeTv, scoreTitle, scoreTv, timeTitle, timeTv);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message; it
    // throws Resources.NotFoundException itself if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
