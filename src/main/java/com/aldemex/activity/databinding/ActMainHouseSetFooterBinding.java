/*
 * Binds the act_main_house_set_footer layout: a RelativeLayout root holding a Button and a
 * TextView. The inflate overloads build the tree, optionally add it to a parent, and call bind.
 * bind finds both children by id and throws, naming the first one missing, if either is absent.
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

public final class ActMainHouseSetFooterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView notifyErrorTextView;

  public ActMainHouseSetFooterBinding(@NonNull RelativeLayout rootView,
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
  public static ActMainHouseSetFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainHouseSetFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params during inflation. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_main_house_set_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainHouseSetFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // nextButton is checked before notifyErrorTextView. If both are missing, only nextButton is
    // reported, because the block is left at the first failure.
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

      // Built only when both views exist. The cast requires the root to be a RelativeLayout.
      return new ActMainHouseSetFooterBinding((RelativeLayout) rootView, nextButton,
          notifyErrorTextView);
    }
    // The missing id is converted to its resource name so the exception message identifies the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
