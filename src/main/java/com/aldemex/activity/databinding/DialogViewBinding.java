/*
 * Binds the dialog_view layout to typed fields. inflate builds the view tree, and bind finds the
 * single required EditText below the root. If that EditText is absent, bind throws a
 * NullPointerException naming its id; getRoot hands the LinearLayout root back to callers.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class DialogViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchC;

  public DialogViewBinding(@NonNull LinearLayout rootView, @NonNull EditText searchC) {
    this.rootView = rootView;
    this.searchC = searchC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false still lets the inflater give the root layout
    // parameters suited to that parent. Attaching, if requested, is done afterwards by addView, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBinding bind(@NonNull View rootView) {
    EditText searchC = (EditText) ViewBindings.findChildViewById(rootView, R.id.searchC);
    if (searchC == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.searchC);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new DialogViewBinding((LinearLayout) rootView, searchC);
  }
}
