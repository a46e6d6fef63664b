/*
 * Binds the message_child_recycler_item layout: a RelativeLayout root with two TextViews, an
 * ImageView and a nested RelativeLayout. inflate builds the view tree and hands it to bind. bind
 * resolves all four children in a fixed order and only then constructs the binding, so a returned
 * instance never holds a null child.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class MessageChildRecyclerItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Child found by R.id.root. This is a separate lookup from rootView, which is the top view
   * passed into bind.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleTv;

  public MessageChildRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTv, @NonNull ImageView imgArrow, @NonNull RelativeLayout root,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.imgArrow = imgArrow;
    this.root = root;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChildRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageChildRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only provides layout params here. If attachToParent is true and parent
    // is null, the call fails at addView.
    View root = inflater.inflate(R.layout.message_child_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageChildRecyclerItemBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the first missing view.
    // For example, if content_tv is found but img_arrow is not, the message reports img_arrow and
    // the later lookups never run.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new MessageChildRecyclerItemBinding((RelativeLayout) rootView, contentTv, imgArrow,
          root, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
