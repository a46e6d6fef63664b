/*
 * Maps the fragment_carport layout onto final fields so callers need no findViewById calls. The
 * root is a QMUIRoundConstraintLayout holding an action text view, amount, carport name and status
 * texts, a divider and a nested ConstraintLayout info panel. Both inflate overloads create the
 * views from the layout resource and then call bind. bind can also wrap a root inflated elsewhere.
 * bind looks up the six children in order and returns a populated instance, or throws a
 * NullPointerException naming the first missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class FragmentCarportBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type fixes which root the layout must have, because bind casts to it.
   */
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView carportNameText;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView statusText;

  public FragmentCarportBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull TextView actionButton, @NonNull TextView amountText,
      @NonNull TextView carportNameText, @NonNull View divider,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.amountText = amountText;
    this.carportNameText = carportNameText;
    this.divider = divider;
    this.infoLayout = infoLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the inflated root itself. Attaching is
    // done by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_carport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, and id is reassigned before each one. Example: if only
    // status_tv is missing, the first five views are found and discarded, id stays R.id.status_tv,
    // and the break jumps to the throw.
    missingId: {
      id = R.id.action_btn;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.carport_name_tv;
      TextView carportNameText = ViewBindings.findChildViewById(rootView, id);
      if (carportNameText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_layout;
      // The generic lookup's result is cast to the declared variable type on assignment, so a view
      // of the wrong widget type gives a ClassCastException instead of a null.
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new FragmentCarportBinding((QMUIRoundConstraintLayout) rootView, actionButton,
          amountText, carportNameText, divider, infoLayout, statusText);
    }
    // getResourceName turns the integer id into its readable package:type/entry name, which gives
    // the exception message something a maintainer can search for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
