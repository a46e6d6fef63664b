/*
 * Gives typed access to the service_fragment_new_recommond_service_empty tree, whose root is a
 * LinearLayout. inflate builds the tree and hands its root to bind. bind finds two required
 * descendants, add_more_iv and then self_define_service_tv, and throws with the name of the first
 * one that is missing.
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

public final class ServiceFragmentNewRecommondServiceEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addMoreIv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView selfDefineServiceTv;

  public ServiceFragmentNewRecommondServiceEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addMoreIv, @NonNull LinearLayout contentLayout,
      @NonNull TextView selfDefineServiceTv) {
    this.rootView = rootView;
    this.addMoreIv = addMoreIv;
    this.contentLayout = contentLayout;
    this.selfDefineServiceTv = selfDefineServiceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceFragmentNewRecommondServiceEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceFragmentNewRecommondServiceEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only sets the root's layout params. Attaching happens
    // in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.service_fragment_new_recommond_service_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceFragmentNewRecommondServiceEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // Order affects only the message. If both views are absent, add_more_iv is reported, because
    // the break happens before self_define_service_tv is searched.
    missingId: {
      id = R.id.add_more_iv;
      ImageView addMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (addMoreIv == null) {
        break missingId;
      }

      // contentLayout is not looked up; it is the root cast to LinearLayout, so it and rootView
      // are the same object. A root of another class throws ClassCastException here, after
      // add_more_iv was already found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.self_define_service_tv;
      TextView selfDefineServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (selfDefineServiceTv == null) {
        break missingId;
      }

      return new ServiceFragmentNewRecommondServiceEmptyBinding((LinearLayout) rootView, addMoreIv,
          contentLayout, selfDefineServiceTv);
    }
    // id still holds the failed lookup. For example, it is R.id.self_define_service_tv when only
    // that view is missing, so the message ends in ':id/self_define_service_tv'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
