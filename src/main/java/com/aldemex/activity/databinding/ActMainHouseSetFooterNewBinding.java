/*
 * Holds typed references to the footer's root RelativeLayout, its next button and its error text
 * view. Both inflate overloads build the view tree and pass it to bind, which looks up each child
 * and constructs the binding. bind also works on a tree inflated elsewhere. A missing child ends
 * construction with a NullPointerException naming that child.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

/**
 * 设置页面的button
 */
@SuppressWarnings( "all")
public final class ActMainHouseSetFooterNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView notifyErrorTextView;

  public ActMainHouseSetFooterNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button nextButton, @NonNull TextView notifyErrorTextView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.notifyErrorTextView = notifyErrorTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainHouseSetFooterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainHouseSetFooterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens separately below. So
    // attachToParent set to true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.act_main_house_set_footer_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainHouseSetFooterNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Id is set before each lookup, so a break leaves it on the first missing view. If both views
    // are absent, the message names nextButton, because it is checked first.
    missingId: {
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.notifyErrorTextView;
      TextView notifyErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (notifyErrorTextView == null) {
        break missingId;
      }

      return new ActMainHouseSetFooterNewBinding((RelativeLayout) rootView, nextButton,
          notifyErrorTextView);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
