/*
 * Binds the info_edit_single_line_act layout, a LinearLayout root holding an EditText and a
 * TextView. bind, reached directly or through either inflate overload, finds the two children by
 * id and builds the binding. If a child is missing it throws a NullPointerException naming the id
 * that was not found.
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

public final class InfoEditSingleLineActBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final TextView countTextView;

  public InfoEditSingleLineActBinding(@NonNull LinearLayout rootView,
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
  public static InfoEditSingleLineActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoEditSingleLineActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is a separate addView
    // call, which is why a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.info_edit_single_line_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoEditSingleLineActBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    missingId: {
      id = R.id.contentEditText;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.countTextView;
      // Reached only when contentEditText was found, so a failure here always reports
      // countTextView.
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new InfoEditSingleLineActBinding((LinearLayout) rootView, contentEditText,
          countTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
