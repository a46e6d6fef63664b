/*
 * Holds typed references to the views of the dialog_dial layout: an avatar image, title and
 * message texts, negative and positive texts, and a vertical divider under a RelativeLayout root.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up every required
 * child by ID and hands them to the constructor, and it can also wrap a tree inflated elsewhere.
 * The public fields are final, so they keep the same views for the life of the binding.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class DialogDialBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarIv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView negativeTv;

  @NonNull
  public final TextView positiveTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View verticalDivideView;

  public DialogDialBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 avatarIv, @NonNull TextView messageTv,
      @NonNull TextView negativeTv, @NonNull TextView positiveTv, @NonNull TextView titleTv,
      @NonNull View verticalDivideView) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.messageTv = messageTv;
    this.negativeTv = negativeTv;
    this.positiveTv = positiveTv;
    this.titleTv = titleTv;
    this.verticalDivideView = verticalDivideView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not resolved against any container
    // and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand below, so the parent still supplies layout params.
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDialBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the first ID not found. The
    // order is avatar, message, negative, positive, title, divider.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      QMUIRadiusImageView2 avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.negative_tv;
      TextView negativeTv = ViewBindings.findChildViewById(rootView, id);
      if (negativeTv == null) {
        break missingId;
      }

      id = R.id.positive_tv;
      TextView positiveTv = ViewBindings.findChildViewById(rootView, id);
      if (positiveTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vertical_divide_view;
      View verticalDivideView = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivideView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new DialogDialBinding((RelativeLayout) rootView, avatarIv, messageTv, negativeTv,
          positiveTv, titleTv, verticalDivideView);
    }
    // Converts the numeric ID into its resource name, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
