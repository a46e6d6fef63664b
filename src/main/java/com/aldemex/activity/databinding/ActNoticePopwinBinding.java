/*
 * Wraps the act_notice_popwin view tree, whose root is a CoordinatorLayout, and holds typed
 * references to nine child views: text views, a close ImageButton, a LinearLayout, a
 * ConstraintLayout and a RoundedImageView. The inflate overloads create the tree and hand it to
 * bind. bind resolves every child by ID, then builds the binding through the constructor, whose
 * arguments are matched by position. If any child is absent, no binding is returned and a
 * NullPointerException names the missing ID.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.baseui.widget.RoundedImageView;

public final class ActNoticePopwinBinding implements ViewBinding {
  /**
   * Returned by getRoot; all nine other fields were found under this view by bind.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView bigTitle;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView detail;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView smallTitle;

  @NonNull
  public final TextView tell;

  /**
   * The argument order must match the positional call in bind. Seven of the nine children are
   * TextViews, ConstraintLayouts or LinearLayouts that could be swapped, and the compiler would
   * not catch a swap among the five TextViews.
   */
  public ActNoticePopwinBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView bigTitle,
      @NonNull ImageButton closeButton, @NonNull LinearLayout contentLayout,
      @NonNull TextView detail, @NonNull RoundedImageView image,
      @NonNull ConstraintLayout imageLayout, @NonNull TextView noticeContent,
      @NonNull TextView smallTitle, @NonNull TextView tell) {
    this.rootView = rootView;
    this.bigTitle = bigTitle;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.detail = detail;
    this.image = image;
    this.imageLayout = imageLayout;
    this.noticeContent = noticeContent;
    this.smallTitle = smallTitle;
    this.tell = tell;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNoticePopwinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNoticePopwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to size the root's layout params. It is attached below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_notice_popwin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNoticePopwinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the ID names and stop at the first one that returns
    // null. For example, if big_title_tv and close_btn exist but content_ll does not, id holds
    // R.id.content_ll when control breaks out, and the later IDs are never checked.
    missingId: {
      id = R.id.big_title_tv;
      TextView bigTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitle == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The generic lookup casts to the declared type. A view with this ID that is not a
      // RoundedImageView therefore fails here with ClassCastException rather than with the
      // missing-ID message.
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_rl;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.notice_content_tv;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.small_title_tv;
      TextView smallTitle = ViewBindings.findChildViewById(rootView, id);
      if (smallTitle == null) {
        break missingId;
      }

      id = R.id.tell_tv;
      TextView tell = ViewBindings.findChildViewById(rootView, id);
      if (tell == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout throws ClassCastException if the layout's top
      // element is another type.
      return new ActNoticePopwinBinding((CoordinatorLayout) rootView, bigTitle, closeButton,
          contentLayout, detail, image, imageLayout, noticeContent, smallTitle, tell);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, so
    // the message shows, for instance, id/content_ll rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
