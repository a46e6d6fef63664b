/*
 * Binds the auth_warn_layout layout: a LinearLayout root, a Button, a content TextView and an
 * ImageView, with the root also exposed as the layout field. Both inflate overloads end in bind,
 * which casts the root, looks up the three children by id and throws on the first missing one.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class AuthWarnLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it with the cast root rather than a lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView contentTv;

  /**
   * Filled from the view with id iv, not from an id matching this field's name.
   */
  @NonNull
  public final ImageView iconImage;

  public AuthWarnLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull Button button, @NonNull TextView contentTv, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.layout = layout;
    this.button = button;
    this.contentTv = contentTv;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthWarnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthWarnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_warn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthWarnLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child could be reported. It needs no null check
      // because it is the root itself.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new AuthWarnLayoutBinding((LinearLayout) rootView, layout, button, contentTv,
          iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
