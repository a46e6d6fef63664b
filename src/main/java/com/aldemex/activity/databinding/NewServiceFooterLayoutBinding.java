/*
 * Binds the new_service_footer_layout layout, a ConstraintLayout root with two LinearLayout
 * children. inflate creates the view tree and delegates to bind. bind looks up
 * service_custom_layout and then fenvotra_custom_layout, and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class NewServiceFooterLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout serviceCustomLayout;

  @NonNull
  public final LinearLayout fenvotraCustomLayout;

  public NewServiceFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout serviceCustomLayout, @NonNull LinearLayout fenvotraCustomLayout) {
    this.rootView = rootView;
    this.serviceCustomLayout = serviceCustomLayout;
    this.fenvotraCustomLayout = fenvotraCustomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewServiceFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewServiceFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, so the call returns the footer root rather than
    // the parent. Attachment follows separately, and only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.new_service_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewServiceFooterLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // If both children are absent, the break happens at service_custom_layout, so that is the id
    // reported.
    missingId: {
      id = R.id.service_custom_layout;
      LinearLayout serviceCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceCustomLayout == null) {
        break missingId;
      }

      id = R.id.fenvotra_custom_layout;
      LinearLayout fenvotraCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (fenvotraCustomLayout == null) {
        break missingId;
      }

      // Only reached when both lookups succeed. The cast throws ClassCastException unless the root
      // is a ConstraintLayout.
      return new NewServiceFooterLayoutBinding((ConstraintLayout) rootView, serviceCustomLayout,
          fenvotraCustomLayout);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
