/*
 * Binds the views of the comment input bar layout: a root RelativeLayout holding an avatar, an
 * edit field, a send button and the layouts that wrap them. The inflate methods build the view
 * tree and then call bind. bind finds each child by its resource id and returns one object whose
 * final fields hold every view. If a required child is absent, it throws instead of returning a
 * partly filled binding.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;

public final class EditViewExtensionLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind gets it by casting the root view rather
   * than by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ZZEAvatarView commentAvatar;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView send;

  @NonNull
  public final LinearLayout sendLayout;

  /**
   * Stores the views as given, without checks; bind is the path that ensures each one was found.
   */
  public EditViewExtensionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ZZEAvatarView commentAvatar,
      @NonNull EditText commentEdit, @NonNull LinearLayout commentLayout, @NonNull TextView send,
      @NonNull LinearLayout sendLayout) {
    this.rootView = rootView;
    this.container = container;
    this.commentAvatar = commentAvatar;
    this.commentEdit = commentEdit;
    this.commentLayout = commentLayout;
    this.send = send;
    this.sendLayout = sendLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditViewExtensionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditViewExtensionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent here only supplies layout
    // params, and attaching is done below.
    View root = inflater.inflate(R.layout.edit_view_extension_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditViewExtensionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // first view that was not found.
    missingId: {
      // Throws ClassCastException if the given root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.comment_avatar_zav;
      ZZEAvatarView commentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.comment_edit;
      EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.comment_ll;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.send_ll;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      return new EditViewExtensionLayoutBinding((RelativeLayout) rootView, container, commentAvatar,
          commentEdit, commentLayout, send, sendLayout);
    }
    // Turns the int id into its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
