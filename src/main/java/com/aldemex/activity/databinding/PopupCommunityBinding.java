/*
 * Binds the popup_community resource. It has a LinearLayout root with four LinearLayout entries
 * (activity_ll, flea_market_ll, topic_ll, vote_ll), plus a close icon, an image, a label, a
 * guideline and a nested ConstraintLayout named help_layout. Both inflate methods end in bind,
 * which checks nine children in a fixed order and throws a NullPointerException naming the first
 * one absent. The result holds all of them in final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class PopupCommunityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityLl;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout fleaMarketLl;

  /**
   * A Guideline is a constraint helper that is not drawn, but it is still a required view here, so
   * removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * Held as a container view; bind only checks that it exists.
   */
  @NonNull
  public final ConstraintLayout helpLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final LinearLayout topicLl;

  @NonNull
  public final LinearLayout voteLl;

  public PopupCommunityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityLl,
      @NonNull ImageView closeIv, @NonNull LinearLayout fleaMarketLl, @NonNull Guideline guideLine,
      @NonNull ConstraintLayout helpLayout, @NonNull ImageView img, @NonNull TextView labelTv,
      @NonNull LinearLayout topicLl, @NonNull LinearLayout voteLl) {
    this.rootView = rootView;
    this.activityLl = activityLl;
    this.closeIv = closeIv;
    this.fleaMarketLl = fleaMarketLl;
    this.guideLine = guideLine;
    this.helpLayout = helpLayout;
    this.img = img;
    this.labelTv = labelTv;
    this.topicLl = topicLl;
    this.voteLl = voteLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommunityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the shared error path after this block can name it. The
    // order is activity_ll, close_iv, flea_market_ll, guide_line, help_layout, img, label_tv,
    // topic_ll, vote_ll. With close_iv and vote_ll both missing, only close_iv is reported.
    missingId: {
      id = R.id.activity_ll;
      LinearLayout activityLl = ViewBindings.findChildViewById(rootView, id);
      if (activityLl == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.flea_market_ll;
      LinearLayout fleaMarketLl = ViewBindings.findChildViewById(rootView, id);
      if (fleaMarketLl == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.help_layout;
      ConstraintLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.topic_ll;
      LinearLayout topicLl = ViewBindings.findChildViewById(rootView, id);
      if (topicLl == null) {
        break missingId;
      }

      id = R.id.vote_ll;
      LinearLayout voteLl = ViewBindings.findChildViewById(rootView, id);
      if (voteLl == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast requires the inflated root
      // to be a LinearLayout.
      return new PopupCommunityBinding((LinearLayout) rootView, activityLl, closeIv, fleaMarketLl,
          guideLine, helpLayout, img, labelTv, topicLl, voteLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
