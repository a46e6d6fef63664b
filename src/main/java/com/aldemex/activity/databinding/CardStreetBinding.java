/*
 * Binds the card_street layout, a ConstraintLayout with an info text and a status text view.
 * inflate creates the view and then bind finds both children. bind returns a binding when both are
 * present and otherwise throws a NullPointerException naming the absent view.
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

@SuppressWarnings("all")
public final class CardStreetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView statusButton;

  /**
   * Stores the root and the two text views. bind is the normal way to obtain these values.
   */
  public CardStreetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView infoText,
      @NonNull TextView statusButton) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.statusButton = statusButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStreetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the given parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.card_street, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStreetBinding bind(@NonNull View rootView) {
    int id;
    // info_tv is looked up before status_btn. A break leaves id set to whichever lookup failed
    // first.
    missingId: {
      id = R.id.info_tv;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.status_btn;
      TextView statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      // The cast throws if the root view is not a ConstraintLayout.
      return new CardStreetBinding((ConstraintLayout) rootView, infoText, statusButton);
    }
    // Reports the missing child by resource name, not by numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
