/*
 * Binds the notice header layout, a ConstraintLayout root with eight required children including
 * two RecyclerViews, to typed fields. inflate builds R.layout.notice_header_layout and passes the
 * root to bind, and bind can also be called on an existing tree. bind checks each id in turn and
 * throws on the first one missing, so every field of a returned binding refers to a found view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class NoticeHeaderLayoutBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bigTitleTv;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final QMUIRadiusImageView2 imageView;

  @NonNull
  public final RecyclerView imgList;

  @NonNull
  public final RecyclerView recyclerAds;

  @NonNull
  public final TextView smallTitleTv;

  @NonNull
  public final TextView timeTv;

  public NoticeHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bigTitleTv, @NonNull TextView commentTv, @NonNull TextView contentTv,
      @NonNull QMUIRadiusImageView2 imageView, @NonNull RecyclerView imgList,
      @NonNull RecyclerView recyclerAds, @NonNull TextView smallTitleTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.bigTitleTv = bigTitleTv;
    this.commentTv = commentTv;
    this.contentTv = contentTv;
    this.imageView = imageView;
    this.imgList = imgList;
    this.recyclerAds = recyclerAds;
    this.smallTitleTv = smallTitleTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the header detached, without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching happens below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.notice_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeHeaderLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // A break leaves this block with id naming the missing view. For example, if img_list is
    // absent, big_title_tv, comment_tv, content_tv and imageView were already found, the message
    // reports img_list, and recycler_ads and later ids are never checked.
    missingId: {
      id = R.id.big_title_tv;
      TextView bigTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bigTitleTv == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The lookup is generic on its return type. A view with this id that is not a
      // QMUIRadiusImageView2 therefore fails here with ClassCastException rather than with the
      // missing-view message.
      QMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_list;
      RecyclerView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.recycler_ads;
      RecyclerView recyclerAds = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAds == null) {
        break missingId;
      }

      id = R.id.small_title_tv;
      TextView smallTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (smallTitleTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new NoticeHeaderLayoutBinding((ConstraintLayout) rootView, bigTitleTv, commentTv,
          contentTv, imageView, imgList, recyclerAds, smallTitleTv, timeTv);
    }
    // Resolves the missing id to its resource name, so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
