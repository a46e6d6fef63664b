/*
 * Binds the act_task_list_item layout, a list row with title, content, status, time and dot texts.
 * bind looks up the texts under the root and uses the root itself as contentLayout, so getRoot and
 * contentLayout return the same LinearLayout. inflate builds the row and delegates to bind. If a
 * text view is missing, binding stops with an exception naming it.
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

public final class ActTaskListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView dotTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  public ActTaskListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView dotTv, @NonNull TextView statusTv, @NonNull LinearLayout contentLayout,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dotTv = dotTv;
    this.statusTv = statusTv;
    this.contentLayout = contentLayout;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row the parent's layout params. The
    // addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order content, dot, status, time, title, and the first null breaks
    // out with id still set. For example, a layout lacking dot_tv reports dot_tv even if title_tv
    // is also absent.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dot_tv;
      TextView dotTv = ViewBindings.findChildViewById(rootView, id);
      if (dotTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // contentLayout needs no lookup because it is the root. This cast, like the one in the
      // return, fails if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActTaskListItemBinding((LinearLayout) rootView, contentTv, dotTv, statusTv,
          contentLayout, timeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
