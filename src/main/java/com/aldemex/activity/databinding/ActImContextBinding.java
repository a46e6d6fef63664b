/*
 * Gives typed access to the views of the act_im_context layout: a LinearLayout root holding an
 * image and title, price, status and button texts. Both inflate overloads end in bind. bind finds
 * five children by id and takes the content layout from the root itself, so a holder built by bind
 * has contentLayout and getRoot pointing at one view. A missing child makes bind throw with that
 * view's id name.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActImContextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buttonTextView;

  @NonNull
  public final ImageView imageView;

  /**
   * When built by bind, this is the same object as rootView, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  public ActImContextBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonTextView,
      @NonNull ImageView imageView, @NonNull LinearLayout contentLayout,
      @NonNull TextView priceTextView, @NonNull TextView statusTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonTextView = buttonTextView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.priceTextView = priceTextView;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActImContextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root stays detached and its layout_ attributes go unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActImContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because attaching is done by addView below
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.act_im_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImContextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_tv;
      TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root layout itself doubles as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The root has already been cast above. A root that is not a LinearLayout therefore throws
      // ClassCastException after only button_tv and iv are checked, before this lookup runs.
      id = R.id.price_tv;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ActImContextBinding((LinearLayout) rootView, buttonTextView, imageView,
          contentLayout, priceTextView, statusTextView, titleTextView);
    }
    // Only a break reaches here. contentLayout never sets id, so the named view is always one of
    // the five looked-up children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
