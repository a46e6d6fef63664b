/*
 * Binds the activity_person_example layout: a LinearLayout root and six TextViews found by ID.
 * Both inflate overloads feed the inflated root to bind. bind collects the six text views in a
 * fixed order and builds the binding, or throws NullPointerException carrying the resource name of
 * the first ID not found.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityPersonExampleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView imageInfoTv;

  @NonNull
  public final TextView imageTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneInfoTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView timeTv;

  public ActivityPersonExampleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imageInfoTv, @NonNull TextView imageTv, @NonNull TextView nameTv,
      @NonNull TextView phoneInfoTv, @NonNull TextView phoneTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.imageInfoTv = imageInfoTv;
    this.imageTv = imageTv;
    this.nameTv = nameTv;
    this.phoneInfoTv = phoneInfoTv;
    this.phoneTv = phoneTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true the parent
    // must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_person_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonExampleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Breaking out of this block is the only way to reach the throw; a normal pass always returns
    // from inside it.
    missingId: {
      // The lookups run image_info_tv, image_tv, name_tv, phone_info_tv, phone_tv, time_tv, and
      // this order decides which ID an error names when several are absent.
      id = R.id.image_info_tv;
      TextView imageInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoTv == null) {
        break missingId;
      }

      id = R.id.image_tv;
      TextView imageTv = ViewBindings.findChildViewById(rootView, id);
      if (imageTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_info_tv;
      TextView phoneInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivityPersonExampleBinding((LinearLayout) rootView, imageInfoTv, imageTv,
          nameTv, phoneInfoTv, phoneTv, timeTv);
    }
    // Example: if only time_tv is absent, the five earlier lookups pass and the message names
    // time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
