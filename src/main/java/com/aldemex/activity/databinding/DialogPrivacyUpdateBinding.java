/*
 * Gives typed access to the views of the dialog_privacy_update layout, a LinearLayout root with
 * four TextViews. bind looks up agreeTv, contentTv, disagreeTv and titleTv beneath the given root
 * and stops at the first one that is absent, reporting it through a NullPointerException. When all
 * four are present it casts the root to LinearLayout and builds the binding. Both inflate
 * overloads end in bind, so they share the same checks.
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

public final class DialogPrivacyUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView disagreeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the given views as they are, without checking that they sit under rootView; only bind
   * ties them to the layout.
   */
  public DialogPrivacyUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeTv,
      @NonNull TextView contentTv, @NonNull TextView disagreeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.contentTv = contentTv;
    this.disagreeTv = disagreeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is left to the addView call below, so
    // one path serves both cases.
    View root = inflater.inflate(R.layout.dialog_privacy_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreeTv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.disagreeTv;
      TextView disagreeTv = ViewBindings.findChildViewById(rootView, id);
      if (disagreeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with a ClassCastException here, and only after all
      // four lookups have succeeded.
      return new DialogPrivacyUpdateBinding((LinearLayout) rootView, agreeTv, contentTv,
          disagreeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
