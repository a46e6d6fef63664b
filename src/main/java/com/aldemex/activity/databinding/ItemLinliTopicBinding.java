/*
 * Holds typed references to the views of the item_linli_topic layout, so callers can reach them
 * without their own id lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind looks up each required child by id and, once all are found, passes
 * them with the root to the constructor; callers then use getRoot for the top view and the public
 * fields for the children. A missing child stops bind with a NullPointerException naming the
 * missing id, so no partly filled instance is returned.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class ItemLinliTopicBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnTag;

  @NonNull
  public final TextView btnTopic;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final SaveQMUIRadiusImageView2 imageView;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking up a
   * child.
   */
  @NonNull
  public final QMUIRoundConstraintLayout layout;

  @NonNull
  public final RecyclerView recyclerPost;

  public ItemLinliTopicBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull QMUIRoundButton btnTag, @NonNull TextView btnTopic, @NonNull TextView countTv,
      @NonNull SaveQMUIRadiusImageView2 imageView, @NonNull QMUIRoundConstraintLayout layout,
      @NonNull RecyclerView recyclerPost) {
    this.rootView = rootView;
    this.btnTag = btnTag;
    this.btnTopic = btnTopic;
    this.countTv = countTv;
    this.imageView = imageView;
    this.layout = layout;
    this.recyclerPost = recyclerPost;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinliTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinliTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root rather than the parent,
    // and the parent only supplies LayoutParams. Attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_linli_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinliTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id holding the first required child
    // not found, and later children are not searched.
    missingId: {
      id = R.id.btn_tag;
      QMUIRoundButton btnTag = ViewBindings.findChildViewById(rootView, id);
      if (btnTag == null) {
        break missingId;
      }

      id = R.id.btn_topic;
      TextView btnTopic = ViewBindings.findChildViewById(rootView, id);
      if (btnTopic == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      SaveQMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast runs before the recycler_post lookup, so a root of another type fails here with
      // ClassCastException even if that child is also missing.
      QMUIRoundConstraintLayout layout = (QMUIRoundConstraintLayout) rootView;

      id = R.id.recycler_post;
      RecyclerView recyclerPost = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPost == null) {
        break missingId;
      }

      return new ItemLinliTopicBinding((QMUIRoundConstraintLayout) rootView, btnTag, btnTopic,
          countTv, imageView, layout, recyclerPost);
    }
    // Resolves the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
