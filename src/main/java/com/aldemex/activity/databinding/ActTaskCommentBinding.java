/*
 * Gives typed access to the act_task_comment layout, whose root is a NestedScrollView holding an
 * EditText, a RatingBar and four TextViews. The inflate methods create the tree and pass its root
 * to bind. bind fetches each child by id and either builds the binding or throws, naming the first
 * absent id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActTaskCommentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText commentEditText;

  /**
   * Same object as rootView; bind obtains it by casting the root rather than by searching for a
   * child.
   */
  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  public ActTaskCommentBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText commentEditText, @NonNull NestedScrollView rootScroll,
      @NonNull RatingBar ratingBar, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.rootScroll = rootScroll;
    this.ratingBar = ratingBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTaskCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens below and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.act_task_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block, so the constructor never receives a null; for
    // instance, a missing ratingBar leaves id equal to R.id.ratingBar for the message.
    missingId: {
      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      // Taken before the remaining lookups, so once commentEditText has been found, a root of the
      // wrong type throws ClassCastException here.
      NestedScrollView rootScroll = (NestedScrollView) rootView;

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new ActTaskCommentBinding((NestedScrollView) rootView, commentEditText, rootScroll,
          ratingBar, textView1, textView2, textView3, textView4);
    }
    // The resource name, not the raw integer, goes into the message so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
