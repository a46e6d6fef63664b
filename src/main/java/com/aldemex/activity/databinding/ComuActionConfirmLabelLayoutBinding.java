/*
 * Wraps comu_action_confirm_label_layout, a LinearLayout root holding a label text and a delete
 * text. bind checks del_tv before label_tv, so if both are absent the exception names del_tv;
 * otherwise it returns a binding whose two text fields are non-null.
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

public final class ComuActionConfirmLabelLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView labelText;

  public ComuActionConfirmLabelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComuActionConfirmLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComuActionConfirmLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflater call; when attachToParent is true the root is
    // added with parent.addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.comu_action_confirm_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComuActionConfirmLabelLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.del_tv;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ComuActionConfirmLabelLayoutBinding((LinearLayout) rootView, deleteText,
          labelText);
    }
    // The message uses the resource name rather than the raw int, so a missing del_tv reads as its
    // full resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
