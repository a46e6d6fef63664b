/*
 * Gives typed access to the views of the act_illegal_park layout under a NestedScrollView root: a
 * LinearLayout, a LimitEditText, a tip TextView, two CommonMenuItem rows and a
 * BGASortableNinePhotoLayout from the photopicker library. Both inflate overloads end in bind.
 * bind checks the six children in a fixed order and either builds the holder or throws, naming the
 * first one absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;
import com.aldemex.activity.common.widget.view.LimitEditText;

public final class ActIllegalParkBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Bound to add_photo_ll. This is a different view from addPhotosLayout, which is bound to
   * snpl_moment_add_photos.
   */
  @NonNull
  public final LinearLayout addPhotoLayout;

  /**
   * Field names here do not follow the ids: this one is bound to content_let, and
   * illegalTipTextView to illegal_tip.
   */
  @NonNull
  public final LimitEditText contentEditText;

  @NonNull
  public final TextView illegalTipTextView;

  @NonNull
  public final CommonMenuItem nameItem;

  @NonNull
  public final CommonMenuItem phoneItem;

  @NonNull
  public final BGASortableNinePhotoLayout addPhotosLayout;

  public ActIllegalParkBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout addPhotoLayout, @NonNull LimitEditText contentEditText,
      @NonNull TextView illegalTipTextView, @NonNull CommonMenuItem nameItem,
      @NonNull CommonMenuItem phoneItem, @NonNull BGASortableNinePhotoLayout addPhotosLayout) {
    this.rootView = rootView;
    this.addPhotoLayout = addPhotoLayout;
    this.contentEditText = contentEditText;
    this.illegalTipTextView = illegalTipTextView;
    this.nameItem = nameItem;
    this.phoneItem = phoneItem;
    this.addPhotosLayout = addPhotosLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIllegalParkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root detached and its
    // layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIllegalParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here. Attaching is left to addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_illegal_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIllegalParkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_photo_ll;
      LinearLayout addPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoLayout == null) {
        break missingId;
      }

      id = R.id.content_let;
      LimitEditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.illegal_tip;
      TextView illegalTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (illegalTipTextView == null) {
        break missingId;
      }

      id = R.id.name_item;
      CommonMenuItem nameItem = ViewBindings.findChildViewById(rootView, id);
      if (nameItem == null) {
        break missingId;
      }

      id = R.id.phone_item;
      CommonMenuItem phoneItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneItem == null) {
        break missingId;
      }

      id = R.id.snpl_moment_add_photos;
      // The photo layout is the last lookup, so its absence is reported only when the five views
      // before it are all present.
      BGASortableNinePhotoLayout addPhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPhotosLayout == null) {
        break missingId;
      }

      // All six children exist by now; the cast throws ClassCastException if the root is not a
      // NestedScrollView.
      return new ActIllegalParkBinding((NestedScrollView) rootView, addPhotoLayout, contentEditText,
          illegalTipTextView, nameItem, phoneItem, addPhotosLayout);
    }
    // id still names the lookup that broke out. With name_item missing, for example, the message
    // names name_item and phone_item is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
