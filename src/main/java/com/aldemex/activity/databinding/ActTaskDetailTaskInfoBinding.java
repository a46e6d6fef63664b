/*
 * Binds the act_task_detail_task_info layout: status, content, place, creation-time and
 * appointment-time texts, an appointment row, a spacer view and an included image strip. bind
 * looks up each child under the root in a fixed order. For the included strip it finds the
 * container view, passes it to ActTaskDetailTaskInfoImagesBinding.bind and stores the resulting
 * nested binding rather than a view. inflate builds the tree and delegates to bind, so both routes
 * either yield a full binding or throw on the first missing view.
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

public final class ActTaskDetailTaskInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View imagesBelowSpace;

  @NonNull
  public final LinearLayout appointmentLl;

  @NonNull
  public final TextView appointmentTimeTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView createTimeTv;

  /**
   * This field is a nested binding, not a View. Its getRoot is the included container, and its
   * four image views are reached through its fields.
   */
  @NonNull
  public final ActTaskDetailTaskInfoImagesBinding imagesView;

  @NonNull
  public final TextView placeTv;

  @NonNull
  public final TextView statusTv;

  public ActTaskDetailTaskInfoBinding(@NonNull LinearLayout rootView,
      @NonNull View imagesBelowSpace, @NonNull LinearLayout appointmentLl,
      @NonNull TextView appointmentTimeTv, @NonNull TextView contentTv,
      @NonNull TextView createTimeTv, @NonNull ActTaskDetailTaskInfoImagesBinding imagesView,
      @NonNull TextView placeTv, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.imagesBelowSpace = imagesBelowSpace;
    this.appointmentLl = appointmentLl;
    this.appointmentTimeTv = appointmentTimeTv;
    this.contentTv = contentTv;
    this.createTimeTv = createTimeTv;
    this.imagesView = imagesView;
    this.placeTv = placeTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTaskDetailTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskDetailTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and attaching by hand keeps the parent's layout params on
    // the root. If the flag is true and the parent is null, addView fails.
    View root = inflater.inflate(R.layout.act_task_detail_task_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskDetailTaskInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.act_task_detail_images_below_space;
      View imagesBelowSpace = ViewBindings.findChildViewById(rootView, id);
      if (imagesBelowSpace == null) {
        break missingId;
      }

      id = R.id.appointment_ll;
      LinearLayout appointmentLl = ViewBindings.findChildViewById(rootView, id);
      if (appointmentLl == null) {
        break missingId;
      }

      id = R.id.appointment_time_tv;
      TextView appointmentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTimeTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.create_time_tv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.imagesView;
      // The included container is looked up as a generic View because its own binding does the
      // typed lookups.
      View imagesView = ViewBindings.findChildViewById(rootView, id);
      if (imagesView == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on the container. If an image view is missing it
      // throws with that inner id in the message, before place_tv or status_tv are checked here.
      ActTaskDetailTaskInfoImagesBinding binding_imagesView = ActTaskDetailTaskInfoImagesBinding.bind(imagesView);

      id = R.id.place_tv;
      TextView placeTv = ViewBindings.findChildViewById(rootView, id);
      if (placeTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      return new ActTaskDetailTaskInfoBinding((LinearLayout) rootView, imagesBelowSpace,
          appointmentLl, appointmentTimeTv, contentTv, createTimeTv, binding_imagesView, placeTv,
          statusTv);
    }
    // This line is reached only through a break, so id is the lookup that returned null. For
    // example, it is R.id.place_tv when every earlier view was found but the place text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
