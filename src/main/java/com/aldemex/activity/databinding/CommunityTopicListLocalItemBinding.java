/*
 * Binds an inflated community_topic_list_local_item, a RelativeLayout, to ten typed children:
 * avatar image, an inner content layout, a plain cover view, an image RecyclerView, and content,
 * delete, identify, name, send-again and status texts. inflate hands the inflated top view to
 * bind, which looks up each child by id in order. The binding is constructed only if none is
 * missing, and the first missing id is reported in a NullPointerException.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class CommunityTopicListLocalItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarImage;

  @NonNull
  public final RelativeLayout childContentLayout;

  @NonNull
  public final TextView contentText;

  /**
   * Typed only as View, so widget-specific methods are not reachable through this field without a
   * cast.
   */
  @NonNull
  public final View coverView;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView identifyText;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sendAgainText;

  @NonNull
  public final TextView statusText;

  public CommunityTopicListLocalItemBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 avatarImage,
      @NonNull RelativeLayout childContentLayout, @NonNull TextView contentText,
      @NonNull View coverView, @NonNull TextView deleteText, @NonNull TextView identifyText,
      @NonNull RecyclerView imagesRecyclerView, @NonNull TextView nameText,
      @NonNull TextView sendAgainText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.childContentLayout = childContentLayout;
    this.contentText = contentText;
    this.coverView = coverView;
    this.deleteText = deleteText;
    this.identifyText = identifyText;
    this.imagesRecyclerView = imagesRecyclerView;
    this.nameText = nameText;
    this.sendAgainText = sendAgainText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityTopicListLocalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTopicListLocalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false yields the inflated item itself rather than parent. It is added to parent only
    // on request, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.community_topic_list_local_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTopicListLocalItemBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in order inside this labelled block, and a null result breaks out with id
    // naming that view. For example, a missing delete_tv is reported after four earlier lookups
    // succeed, and the last five are skipped.
    missingId: {
      id = R.id.avatar_riv;
      QMUIRadiusImageView2 avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.child_content_layout;
      RelativeLayout childContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (childContentLayout == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // cover_view accepts any View subclass, since the target type is View.
      id = R.id.cover_view;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.identify_tv;
      TextView identifyText = ViewBindings.findChildViewById(rootView, id);
      if (identifyText == null) {
        break missingId;
      }

      id = R.id.img_recycler_view;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.send_again_tv;
      TextView sendAgainText = ViewBindings.findChildViewById(rootView, id);
      if (sendAgainText == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast needs the top view to be a
      // RelativeLayout.
      return new CommunityTopicListLocalItemBinding((RelativeLayout) rootView,
          avatarImage, childContentLayout, contentText, coverView, deleteText, identifyText,
          imagesRecyclerView, nameText, sendAgainText, statusText);
    }
    // id still holds the failed lookup's id here; getResourceName renders it as package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
