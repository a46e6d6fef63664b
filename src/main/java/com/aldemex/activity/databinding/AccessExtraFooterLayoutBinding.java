/*
 * Binds the two views of a footer layout, a more image and a door tip text, to final fields.
 * inflate builds the tree from the layout resource and hands it to bind, which looks up both
 * children by id and throws if either is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class AccessExtraFooterLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView textDoorTips;

  public AccessExtraFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMore, @NonNull TextView textDoorTips) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.textDoorTips = textDoorTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessExtraFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessExtraFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the parent supply layout params without adding
    // the view; the addView below attaches only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.access_extra_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessExtraFooterLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with that view's id in id.
    int id;
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.text_door_tips;
      TextView textDoorTips = ViewBindings.findChildViewById(rootView, id);
      if (textDoorTips == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast assumes the top view of this
      // layout is a LinearLayout.
      return new AccessExtraFooterLayoutBinding((LinearLayout) rootView, imgMore, textDoorTips);
    }
    // If img_more is missing, the text lookup never runs and the message names img_more, so only
    // the first missing view in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
