/*
 * Gives typed access to the RelativeLayout root and eight child views of the
 * item_neighbor_evaluate layout, including a ZZEAvatarView and a plain View held as line. Both
 * inflate overloads inflate that layout and hand the root to bind, which finds every child by id
 * in a fixed order. The constructor only stores references, so the fields point at the views that
 * stay in the hierarchy. A binding is built only if all eight lookups succeed, otherwise bind
 * throws.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;

public final class ItemNeighborEvaluateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ZZEAvatarView headAvatar;

  @NonNull
  public final TextView infoText;

  /**
   * Kept as a plain View, so no subtype is required of this child.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout topLayout;

  public ItemNeighborEvaluateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commentLayout, @NonNull TextView commentText,
      @NonNull ZZEAvatarView headAvatar, @NonNull TextView infoText, @NonNull View line,
      @NonNull TextView nameText, @NonNull TextView timeText, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.headAvatar = headAvatar;
    this.infoText = infoText;
    this.line = line;
    this.nameText = nameText;
    this.timeText = timeText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNeighborEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNeighborEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the parent, when given, only shapes
    // the layout params; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_neighbor_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNeighborEvaluateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.comment_ll;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.head_riv;
      // findChildViewById is generic, so the declared type ZZEAvatarView acts as the cast, and a
      // child of another type with this id fails with ClassCastException.
      ZZEAvatarView headAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headAvatar == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the root cast requires a RelativeLayout
      // root.
      return new ItemNeighborEvaluateBinding((RelativeLayout) rootView, commentLayout, commentText,
          headAvatar, infoText, line, nameText, timeText, topLayout);
    }
    // id still holds the last id tried, which is the missing one; e.g. if info_tv is absent the
    // message names info_tv even when later children are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
