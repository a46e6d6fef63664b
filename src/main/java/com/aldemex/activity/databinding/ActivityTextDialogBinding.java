/*
 * Binds the activity_text_dialog layout, a LinearLayout root with three TextViews, to final fields
 * for action, cancel and share. The inflate overloads create the tree and call bind. bind resolves
 * the three IDs in order and throws NullPointerException naming the first one it cannot find.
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

public final class ActivityTextDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView shareTv;

  public ActivityTextDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView actionTv,
      @NonNull TextView cancelTv, @NonNull TextView shareTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.cancelTv = cancelTv;
    this.shareTv = shareTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot wherever the layout is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind gets the layout root. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing action_tv stops the search at once, so cancel_tv and share_tv are never looked up
    // in that case.
    missingId: {
      id = R.id.action_tv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      // All three TextViews exist here; the root is cast to LinearLayout and must be one.
      return new ActivityTextDialogBinding((LinearLayout) rootView, actionTv, cancelTv, shareTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
