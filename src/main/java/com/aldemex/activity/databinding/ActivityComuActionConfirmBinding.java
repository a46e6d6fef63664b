/*
 * Holds typed references to five child views of a NestedScrollView layout: a container, an image
 * and three text views. bind looks them up in a fixed order and stops at the first absent one. The
 * inflate overloads build the tree and delegate to bind. Fields are final and set once in the
 * constructor, which does no checks of its own.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityComuActionConfirmBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout childContentLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView placeTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Callers using this directly must pass views from the same tree, since nothing here verifies
   * that.
   */
  public ActivityComuActionConfirmBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout childContentLayout, @NonNull ImageView img, @NonNull TextView nameTv,
      @NonNull TextView placeTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.childContentLayout = childContentLayout;
    this.img = img;
    this.nameTv = nameTv;
    this.placeTv = placeTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComuActionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComuActionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, otherwise the addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_comu_action_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComuActionConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The order of these checks decides which id the error names. With img and time_tv both
      // missing, the message names img.
      id = R.id.child_content_layout;
      LinearLayout childContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (childContentLayout == null) {
        break missingId;
      }

      id = R.id.img;
      // Each result goes into a typed local. A view with the right id but a different class throws
      // ClassCastException instead of the missing-view error.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.place_tv;
      TextView placeTv = ViewBindings.findChildViewById(rootView, id);
      if (placeTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Only reached once all five lookups succeed, so every field of the returned holder is
      // non-null.
      return new ActivityComuActionConfirmBinding((NestedScrollView) rootView, childContentLayout,
          img, nameTv, placeTv, timeTv);
    }
    // id is whichever assignment preceded the break, the first view found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
