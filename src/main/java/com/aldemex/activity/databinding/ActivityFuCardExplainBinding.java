/*
 * Binds the activity_fu_card_explain layout: a LinearLayout root with two TextViews, tvTip and
 * tvTipContent. The inflate overloads build the tree and delegate to bind. bind searches the two
 * ids in order and reports the first one missing by name through a NullPointerException. The root
 * is cast only when the binding is constructed.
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

public final class ActivityFuCardExplainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tipContentText;

  public ActivityFuCardExplainBinding(@NonNull LinearLayout rootView, @NonNull TextView tipText,
      @NonNull TextView tipContentText) {
    this.rootView = rootView;
    this.tipText = tipText;
    this.tipContentText = tipContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuCardExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuCardExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here, which keeps bind from receiving the parent
    // instead of the root.
    View root = inflater.inflate(R.layout.activity_fu_card_explain, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuCardExplainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Looked up first; if it is missing, tvTipContent is never searched.
      id = R.id.tvTip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only when tvTip exists. A missing tvTipContent is therefore reported only when
      // tvTip is present.
      id = R.id.tvTipContent;
      TextView tipContentText = ViewBindings.findChildViewById(rootView, id);
      if (tipContentText == null) {
        break missingId;
      }

      // Both children are found before the root is cast, so a wrong root type shows up here as a
      // ClassCastException.
      return new ActivityFuCardExplainBinding((LinearLayout) rootView, tipText, tipContentText);
    }
    // The id holds whichever lookup broke out, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
