/*
 * Holds typed references to the root LinearLayout and the twelve named child views of the
 * task_detail_head_layout resource, so callers read fields instead of searching the view tree.
 * Both inflate overloads inflate that layout and hand the result to bind. bind finds each child by
 * id in a fixed order and builds the binding only when every lookup succeeds. A missing child
 * stops bind with a NullPointerException naming that id, so a binding returned by bind has every
 * field filled. The fields are final and assigned once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class TaskDetailHeadLayoutBinding implements ViewBinding {
  /**
   * The inflated root itself, which bind casts to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout evaluateHasLayout;

  @NonNull
  public final TextView evaluateInfoTv;

  @NonNull
  public final RelativeLayout evaluateLayout;

  @NonNull
  public final LinearLayout evaluateNotLayout;

  @NonNull
  public final TextView evaluateResultTv;

  @NonNull
  public final TextView evaluateTv;

  @NonNull
  public final RecyclerView imgRecyclerView;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView taskNoTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Stores the views exactly as given, without checking them; it is bind that passes only views it
   * has found under the root.
   */
  public TaskDetailHeadLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
      @NonNull TextView contentTv, @NonNull LinearLayout evaluateHasLayout,
      @NonNull TextView evaluateInfoTv, @NonNull RelativeLayout evaluateLayout,
      @NonNull LinearLayout evaluateNotLayout, @NonNull TextView evaluateResultTv,
      @NonNull TextView evaluateTv, @NonNull RecyclerView imgRecyclerView,
      @NonNull TextView statusTv, @NonNull TextView taskNoTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.contentTv = contentTv;
    this.evaluateHasLayout = evaluateHasLayout;
    this.evaluateInfoTv = evaluateInfoTv;
    this.evaluateLayout = evaluateLayout;
    this.evaluateNotLayout = evaluateNotLayout;
    this.evaluateResultTv = evaluateResultTv;
    this.evaluateTv = evaluateTv;
    this.imgRecyclerView = imgRecyclerView;
    this.statusTv = statusTv;
    this.taskNoTv = taskNoTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it, and
    // attachToRoot stays false; the next step does the attaching, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.task_detail_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailHeadLayoutBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found ends the lookup and is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing only the first is
      // reported: with both status_tv and time_tv absent, the block breaks at status_tv and the
      // message names it.
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.evaluate_has_layout;
      LinearLayout evaluateHasLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateHasLayout == null) {
        break missingId;
      }

      id = R.id.evaluate_info_tv;
      TextView evaluateInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateInfoTv == null) {
        break missingId;
      }

      id = R.id.evaluate_layout;
      RelativeLayout evaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.evaluate_not_layout;
      LinearLayout evaluateNotLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateNotLayout == null) {
        break missingId;
      }

      id = R.id.evaluate_result_tv;
      TextView evaluateResultTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateResultTv == null) {
        break missingId;
      }

      id = R.id.evaluate_tv;
      TextView evaluateTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTv == null) {
        break missingId;
      }

      id = R.id.img_recycler_view;
      RecyclerView imgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imgRecyclerView == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.task_no_tv;
      TextView taskNoTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNoTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException even after all twelve lookups succeed.
      return new TaskDetailHeadLayoutBinding((LinearLayout) rootView, addressTv, contentTv,
          evaluateHasLayout, evaluateInfoTv, evaluateLayout, evaluateNotLayout, evaluateResultTv,
          evaluateTv, imgRecyclerView, statusTv, taskNoTv, timeTv);
    }
    // Reached only by a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
