/*
 * Binds the item_express layout: a QMUIRoundConstraintLayout root holding an arrow image, a
 * separator view and four text views. The inflate overloads produce the view tree and hand it to
 * bind. bind checks the children in a fixed order (arrow, separator, number, position, status,
 * time) and builds the binding only if all are present. Any miss ends in a NullPointerException
 * naming the missing id's resource.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class ItemExpressBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Typed as plain View, so the layout may use any view class for the separator id and bind still
   * accepts it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTime;

  /**
   * Does no checking of its own: building a binding directly skips the presence and type checks
   * that bind performs.
   */
  public ItemExpressBinding(@NonNull QMUIRoundConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull View separator, @NonNull TextView textNumber, @NonNull TextView textPosition,
      @NonNull TextView textStatus, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.separator = separator;
    this.textNumber = textNumber;
    this.textPosition = textPosition;
    this.textStatus = textStatus;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; the addView step below attaches it only on request, and it
    // needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.item_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup sets id before it searches, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_position;
      TextView textPosition = ViewBindings.findChildViewById(rootView, id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The cast requires the root to be a QMUIRoundConstraintLayout; any other root type throws
      // ClassCastException after all lookups have passed.
      return new ItemExpressBinding((QMUIRoundConstraintLayout) rootView, arrow, separator,
          textNumber, textPosition, textStatus, textTime);
    }
    // For example, if text_status is missing, the lookups for arrow, separator, text_number and
    // text_position succeed first, and the message then names text_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
