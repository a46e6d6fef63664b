/*
 * Holds typed references to the reward-tips screen's root CoordinatorLayout and seven of its child
 * views, so callers read fields instead of searching the tree themselves. Either inflate overload
 * builds the tree from R.layout.activity_reward_tips and passes it to bind. bind looks up every
 * required child by id in a fixed order. It returns a filled binding only when all seven are
 * present, and otherwise throws naming the first absent view. All fields are final and are set
 * once in the constructor.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.baseui.widget.RoundedImageView;

public final class ActivityRewardTipsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final QMUIRoundButton btnNext;

  @NonNull
  public final AppCompatCheckBox checkboxNotify;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView textMission;

  @NonNull
  public final TextView textReward;

  @NonNull
  public final TextView textTips;

  /**
   * Only stores the views it is given and checks nothing, so any caller other than bind must pass
   * views that come from the same inflated tree.
   */
  public ActivityRewardTipsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull QMUIRoundButton btnNext, @NonNull AppCompatCheckBox checkboxNotify,
      @NonNull ImageButton closeBtn, @NonNull RoundedImageView imageView,
      @NonNull TextView textMission, @NonNull TextView textReward, @NonNull TextView textTips) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.checkboxNotify = checkboxNotify;
    this.closeBtn = closeBtn;
    this.imageView = imageView;
    this.textMission = textMission;
    this.textReward = textReward;
    this.textTips = textTips;
  }

  /**
   * Returns the exact view bind received, typed as CoordinatorLayout; this is the view to pass to
   * setContentView or add to a container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. The root is attached
    // by hand below so that bind receives the same root in both cases. parent must be non-null
    // when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_reward_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each search, so a break leaves it holding the id that failed. For
    // example, if btn_next is found but checkbox_notify is not, the block exits at the second step
    // and the later steps never run.
    missingId: {
      id = R.id.btn_next;
      QMUIRoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.checkbox_notify;
      AppCompatCheckBox checkboxNotify = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotify == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_mission;
      TextView textMission = ViewBindings.findChildViewById(rootView, id);
      if (textMission == null) {
        break missingId;
      }

      id = R.id.text_reward;
      TextView textReward = ViewBindings.findChildViewById(rootView, id);
      if (textReward == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new ActivityRewardTipsBinding((CoordinatorLayout) rootView, btnNext, checkboxNotify,
          closeBtn, imageView, textMission, textReward, textTips);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the missing view, for example text_tips when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
