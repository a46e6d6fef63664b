/*
 * Binds the card_second layout, a ConstraintLayout with a QMUI round button, a ScrollGridView and
 * title and "more" text views. inflate produces the view and bind checks for each required child
 * in turn. bind either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first absent view.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ScrollGridView;

@SuppressWarnings("all")
public final class CardSecondBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton button;

  @NonNull
  public final ScrollGridView gridView;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the four child views and the root without checks. bind is the method that ensures each
   * one was found.
   */
  public CardSecondBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton button,
      @NonNull ScrollGridView gridView, @NonNull TextView moreText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.gridView = gridView;
    this.moreText = moreText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs unattached. The optional addView afterwards needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSecondBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id naming that view. The checks run in
    // the order btn, grid_view, more_tv, title_tv.
    missingId: {
      id = R.id.btn;
      QMUIRoundButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.grid_view;
      ScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root.
      return new CardSecondBinding((ConstraintLayout) rootView, button, gridView, moreText,
          titleText);
    }
    // Converts the id of the view that was not found into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
