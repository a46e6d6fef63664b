/*
 * Binds the item_msg_type_detail_common layout, whose ConstraintLayout root is exposed both as
 * rootView and as layout. inflate builds the tree and hands its root to bind, which casts it and
 * then looks up text_content, text_location and text_time in turn. All three must be found for an
 * instance to be returned; otherwise bind throws a NullPointerException naming the first one
 * missing.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ItemMsgTypeDetailCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textTime;

  public ItemMsgTypeDetailCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView textContent,
      @NonNull TextView textLocation, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.layout = layout;
    this.textContent = textContent;
    this.textLocation = textLocation;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgTypeDetailCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgTypeDetailCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root for bind. The parent, if any,
    // only resolves LayoutParams, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.item_msg_type_detail_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgTypeDetailCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before missing children are checked. The cast root is the same object
      // later stored as rootView.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_location;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new ItemMsgTypeDetailCommonBinding((ConstraintLayout) rootView, layout, textContent,
          textLocation, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
