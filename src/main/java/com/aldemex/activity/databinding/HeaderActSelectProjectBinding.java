/*
 * Gives typed access to the header_act_select_project views: a LinearLayout root and eight
 * required children, among them text views, an ImageView, a RelativeLayout and two LinearLayouts.
 * The inflate overloads create the tree from the layout resource and hand it to bind. Bind
 * resolves each child by id in a fixed order and builds the binding only when all eight are found.
 * Otherwise it stops at the first absent one and throws with its resource name, so no partly
 * filled binding is returned.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class HeaderActSelectProjectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView allProjectTv;

  @NonNull
  public final TextView currentLocationTipTv;

  @NonNull
  public final RelativeLayout locationRl;

  @NonNull
  public final ImageView relocationImageView;

  @NonNull
  public final LinearLayout relocationLl;

  @NonNull
  public final TextView relocationTv;

  @NonNull
  public final LinearLayout streetNameLl;

  @NonNull
  public final TextView streetNameTv;

  public HeaderActSelectProjectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allProjectTv, @NonNull TextView currentLocationTipTv,
      @NonNull RelativeLayout locationRl, @NonNull ImageView relocationImageView,
      @NonNull LinearLayout relocationLl, @NonNull TextView relocationTv,
      @NonNull LinearLayout streetNameLl, @NonNull TextView streetNameTv) {
    this.rootView = rootView;
    this.allProjectTv = allProjectTv;
    this.currentLocationTipTv = currentLocationTipTv;
    this.locationRl = locationRl;
    this.relocationImageView = relocationImageView;
    this.relocationLl = relocationLl;
    this.relocationTv = relocationTv;
    this.streetNameLl = streetNameLl;
    this.streetNameTv = streetNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderActSelectProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderActSelectProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. When attachToParent is true the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_act_select_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderActSelectProjectBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the error below.
    int id;
    missingId: {
      // Each lookup's result type is inferred from the variable it is assigned to. A view with the
      // right id but another class fails with a ClassCastException at this assignment.
      TextView allProjectTv = ViewBindings.findChildViewById(rootView, R.id.allProjectTv);
      if (allProjectTv == null) {
        id = R.id.allProjectTv;
        break missingId;
      }
      TextView currentLocationTipTv = ViewBindings.findChildViewById(rootView, R.id.currentLocationTipTv);
      if (currentLocationTipTv == null) {
        id = R.id.currentLocationTipTv;
        break missingId;
      }
      RelativeLayout locationRl = ViewBindings.findChildViewById(rootView, R.id.locationRl);
      if (locationRl == null) {
        id = R.id.locationRl;
        break missingId;
      }
      ImageView relocationImageView = ViewBindings.findChildViewById(rootView, R.id.relocationImageView);
      if (relocationImageView == null) {
        id = R.id.relocationImageView;
        break missingId;
      }
      LinearLayout relocationLl = ViewBindings.findChildViewById(rootView, R.id.relocationLl);
      if (relocationLl == null) {
        id = R.id.relocationLl;
        break missingId;
      }
      TextView relocationTv = ViewBindings.findChildViewById(rootView, R.id.relocationTv);
      if (relocationTv == null) {
        id = R.id.relocationTv;
        break missingId;
      }
      LinearLayout streetNameLl = ViewBindings.findChildViewById(rootView, R.id.streetNameLl);
      if (streetNameLl == null) {
        id = R.id.streetNameLl;
        break missingId;
      }
      TextView streetNameTv = ViewBindings.findChildViewById(rootView, R.id.streetNameTv);
      if (streetNameTv == null) {
        id = R.id.streetNameTv;
        break missingId;
      }
      // Reached only when all eight lookups succeeded. The cast requires the root passed to bind
      // to be a LinearLayout.
      return new HeaderActSelectProjectBinding((LinearLayout) rootView, allProjectTv,
          currentLocationTipTv, locationRl, relocationImageView, relocationLl, relocationTv,
          streetNameLl, streetNameTv);
    }
    // Turns the recorded int id back into its resource name, so a missing relocationTv yields a
    // message ending in a name of the form package:id/relocationTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
