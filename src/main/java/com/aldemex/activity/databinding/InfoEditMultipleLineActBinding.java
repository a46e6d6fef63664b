/*
 * Binds the info_edit_multiple_line_act layout: a LinearLayout root with an EditText and a
 * TextView. inflate builds the tree and passes it to bind. bind looks up both children by id in
 * order and returns the binding, or throws a NullPointerException naming the first id not found.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class InfoEditMultipleLineActBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final TextView countTextView;

  public InfoEditMultipleLineActBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contentEditText, @NonNull TextView countTextView) {
    this.rootView = rootView;
    this.contentEditText = contentEditText;
    this.countTextView = countTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoEditMultipleLineActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoEditMultipleLineActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching. Because of the manual
    // addView below, setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.info_edit_multiple_line_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoEditMultipleLineActBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // contentEditText is searched first, so if both children are absent the message names only
    // contentEditText and countTextView is never looked up.
    missingId: {
      id = R.id.contentEditText;
      // The result type is inferred from the variable. A view that has this id but is not an
      // EditText fails with ClassCastException here instead of giving a null result.
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      return new InfoEditMultipleLineActBinding((LinearLayout) rootView, contentEditText,
          countTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
