/*
 * Binds the project-select list header to a holder with six child views: an all-projects text,
 * plus a layout, text and image for the city and relocation areas. inflate creates the header and
 * passes it to bind. bind resolves each child in a fixed order and constructs the holder only when
 * every lookup succeeds. Any absent child stops the sequence and raises an exception naming its
 * resource id.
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

public final class ActProjectSelectHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView allProjectTextView;

  @NonNull
  public final LinearLayout cityLinearLayout;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final ImageView relocationImageView;

  @NonNull
  public final LinearLayout relocationLinearLayout;

  @NonNull
  public final TextView relocationTextView;

  public ActProjectSelectHeaderBinding(@NonNull LinearLayout root,
      @NonNull TextView allProjectTextView, @NonNull LinearLayout cityLinearLayout,
      @NonNull TextView cityTextView, @NonNull ImageView relocationImageView,
      @NonNull LinearLayout relocationLinearLayout, @NonNull TextView relocationTextView) {
    this.root = root;
    this.allProjectTextView = allProjectTextView;
    this.cityLinearLayout = cityLinearLayout;
    this.cityTextView = cityTextView;
    this.relocationImageView = relocationImageView;
    this.relocationLinearLayout = relocationLinearLayout;
    this.relocationTextView = relocationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActProjectSelectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProjectSelectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachToParent true then adds the
    // root itself, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.act_project_select_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActProjectSelectHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. For example, if relocationImageView
      // is missing, the first three children have been found, id is R.id.relocationImageView at
      // the break, and the two lookups after it never run.
      id = R.id.allProjectTextView;
      TextView allProjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (allProjectTextView == null) {
        break missingId;
      }

      id = R.id.cityLinearLayout;
      LinearLayout cityLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLinearLayout == null) {
        break missingId;
      }

      id = R.id.cityTextView;
      TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.relocationImageView;
      ImageView relocationImageView = ViewBindings.findChildViewById(rootView, id);
      if (relocationImageView == null) {
        break missingId;
      }

      id = R.id.relocationLinearLayout;
      LinearLayout relocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (relocationLinearLayout == null) {
        break missingId;
      }

      id = R.id.relocationTextView;
      TextView relocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (relocationTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root is cast to LinearLayout without
      // a check.
      return new ActProjectSelectHeaderBinding((LinearLayout) rootView, allProjectTextView,
          cityLinearLayout, cityTextView, relocationImageView, relocationLinearLayout,
          relocationTextView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; this
    // call itself throws if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
