/*
 * Binds the act_task_detail_time_line_item layout, one timeline entry: an avatar, top and bottom
 * line views, a content layout, event and name texts, a RatingBar, a time text and an included
 * image strip. bind resolves each view under the root in the order the fields are declared and
 * wraps the image strip in an ActTaskDetailTaskInfoImagesBinding. It returns the binding only when
 * every view is present. inflate is a thin wrapper that builds the tree and calls bind, and the
 * task-info binding uses the same image-strip binding type.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ActTaskDetailTimeLineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarImageView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final TextView eventTextView;

  @NonNull
  public final TextView nameAndSonoTextView;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * This is a nested binding whose root is the included strip. The four images are reached through
   * its fields.
   */
  @NonNull
  public final ActTaskDetailTaskInfoImagesBinding timeLineImagesView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final View topLineView;

  public ActTaskDetailTimeLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 avatarImageView, @NonNull View bottomLineView,
      @NonNull LinearLayout contentLinearLayout, @NonNull TextView eventTextView,
      @NonNull TextView nameAndSonoTextView, @NonNull RatingBar ratingBar,
      @NonNull ActTaskDetailTaskInfoImagesBinding timeLineImagesView, @NonNull TextView timeTv,
      @NonNull View topLineView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.bottomLineView = bottomLineView;
    this.contentLinearLayout = contentLinearLayout;
    this.eventTextView = eventTextView;
    this.nameAndSonoTextView = nameAndSonoTextView;
    this.ratingBar = ratingBar;
    this.timeLineImagesView = timeLineImagesView;
    this.timeTv = timeTv;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTaskDetailTimeLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskDetailTimeLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflate time. The root joins the parent
    // afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.act_task_detail_time_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskDetailTimeLineItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so when a break leaves the block, id names the view
    // that was not found. Views after that one are not searched.
    missingId: {
      id = R.id.avatarImageView;
      QMUIRadiusImageView2 avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.contentLinearLayout;
      LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = R.id.eventTextView;
      TextView eventTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventTextView == null) {
        break missingId;
      }

      id = R.id.nameAndSonoTextView;
      TextView nameAndSonoTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameAndSonoTextView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.timeLineImagesView;
      // The strip is found as a plain View because the nested binding below does the typed
      // lookups.
      View timeLineImagesView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineImagesView == null) {
        break missingId;
      }
      // If an image inside the strip is missing, the nested bind throws with that inner id, before
      // time_tv and topLineView are looked up.
      ActTaskDetailTaskInfoImagesBinding binding_timeLineImagesView = ActTaskDetailTaskInfoImagesBinding.bind(timeLineImagesView);

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.topLineView;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      // The cast requires the item's top view to be a LinearLayout. Otherwise a ClassCastException
      // is thrown after all the lookups have succeeded.
      return new ActTaskDetailTimeLineItemBinding((LinearLayout) rootView, avatarImageView,
          bottomLineView, contentLinearLayout, eventTextView, nameAndSonoTextView, ratingBar,
          binding_timeLineImagesView, timeTv, topLineView);
    }
    // For example, if ratingBar is absent, id holds R.id.ratingBar, getResourceName gives its full
    // name and the NullPointerException reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
