/*
 * Binds the user_level_1_page layout: both inflation and an existing view tree go through bind.
 * bind looks up eighteen required descendants under a NestedScrollView root and returns an
 * instance holding all of them as final fields. Lookups run in a fixed order, and the first absent
 * id aborts the whole bind with a NullPointerException naming it, so a partly filled instance is
 * never returned. Callers inflate once, keep the instance and place getRoot() in their container;
 * the fields refer to views of that one tree.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public final class UserLevel1PageBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts the passed view to this type, so the layout's outermost
   * tag must remain a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView buttonTv;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final RelativeLayout levelCardRl;

  @NonNull
  public final TextView levelDescTv;

  @NonNull
  public final ImageView levelIv;

  @NonNull
  public final LottieAnimationView levelLottieIv;

  @NonNull
  public final TextView levelNameTv;

  @NonNull
  public final ProgressBar levelProgressBar;

  @NonNull
  public final TextView levelProgressDescTv;

  @NonNull
  public final LinearLayout moreTaskRecordLl;

  @NonNull
  public final TextView statusTv;

  /**
   * The task record 1 and task record 2 fields come in matching name, point and row triples, each
   * bound separately; deleting only row 1's views from the layout makes bind fail on
   * task_record1_name_tv first.
   */
  @NonNull
  public final TextView taskRecord1NameTv;

  @NonNull
  public final TextView taskRecord1PointTv;

  @NonNull
  public final RelativeLayout taskRecord1Rl;

  @NonNull
  public final TextView taskRecord2NameTv;

  @NonNull
  public final TextView taskRecord2PointTv;

  @NonNull
  public final RelativeLayout taskRecord2Rl;

  @NonNull
  public final LinearLayout taskRecordLl;

  /**
   * Takes the root plus eighteen children in the same order bind passes them and stores each
   * argument as given; bind is the path that guarantees none is null.
   */
  public UserLevel1PageBinding(@NonNull NestedScrollView rootView, @NonNull TextView buttonTv,
      @NonNull TextView countDownTv, @NonNull RelativeLayout levelCardRl,
      @NonNull TextView levelDescTv, @NonNull ImageView levelIv,
      @NonNull LottieAnimationView levelLottieIv, @NonNull TextView levelNameTv,
      @NonNull ProgressBar levelProgressBar, @NonNull TextView levelProgressDescTv,
      @NonNull LinearLayout moreTaskRecordLl, @NonNull TextView statusTv,
      @NonNull TextView taskRecord1NameTv, @NonNull TextView taskRecord1PointTv,
      @NonNull RelativeLayout taskRecord1Rl, @NonNull TextView taskRecord2NameTv,
      @NonNull TextView taskRecord2PointTv, @NonNull RelativeLayout taskRecord2Rl,
      @NonNull LinearLayout taskRecordLl) {
    this.rootView = rootView;
    this.buttonTv = buttonTv;
    this.countDownTv = countDownTv;
    this.levelCardRl = levelCardRl;
    this.levelDescTv = levelDescTv;
    this.levelIv = levelIv;
    this.levelLottieIv = levelLottieIv;
    this.levelNameTv = levelNameTv;
    this.levelProgressBar = levelProgressBar;
    this.levelProgressDescTv = levelProgressDescTv;
    this.moreTaskRecordLl = moreTaskRecordLl;
    this.statusTv = statusTv;
    this.taskRecord1NameTv = taskRecord1NameTv;
    this.taskRecord1PointTv = taskRecord1PointTv;
    this.taskRecord1Rl = taskRecord1Rl;
    this.taskRecord2NameTv = taskRecord2NameTv;
    this.taskRecord2PointTv = taskRecord2PointTv;
    this.taskRecord2Rl = taskRecord2Rl;
    this.taskRecordLl = taskRecordLl;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLevel1PageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLevel1PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done explicitly next and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_level_1_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static UserLevel1PageBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup first stores its id, so breaking out leaves id on the first
    // missing view, which the code after the block turns into the error message.
    missingId: {
      // Ids are checked in alphabetical order of their names; if both status_tv and task_record_ll
      // were absent, status_tv is the one reported.
      id = R.id.button_tv;
      TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.count_down_tv;
      TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.level_card_rl;
      RelativeLayout levelCardRl = ViewBindings.findChildViewById(rootView, id);
      if (levelCardRl == null) {
        break missingId;
      }

      id = R.id.level_desc_tv;
      TextView levelDescTv = ViewBindings.findChildViewById(rootView, id);
      if (levelDescTv == null) {
        break missingId;
      }

      id = R.id.level_iv;
      ImageView levelIv = ViewBindings.findChildViewById(rootView, id);
      if (levelIv == null) {
        break missingId;
      }

      id = R.id.level_lottie_iv;
      LottieAnimationView levelLottieIv = ViewBindings.findChildViewById(rootView, id);
      if (levelLottieIv == null) {
        break missingId;
      }

      id = R.id.level_name_tv;
      TextView levelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (levelNameTv == null) {
        break missingId;
      }

      id = R.id.level_progress_bar;
      ProgressBar levelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressBar == null) {
        break missingId;
      }

      id = R.id.level_progress_desc_tv;
      TextView levelProgressDescTv = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressDescTv == null) {
        break missingId;
      }

      id = R.id.more_task_record_ll;
      LinearLayout moreTaskRecordLl = ViewBindings.findChildViewById(rootView, id);
      if (moreTaskRecordLl == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.task_record1_name_tv;
      TextView taskRecord1NameTv = ViewBindings.findChildViewById(rootView, id);
      if (taskRecord1NameTv == null) {
        break missingId;
      }

      id = R.id.task_record1_point_tv;
      TextView taskRecord1PointTv = ViewBindings.findChildViewById(rootView, id);
      if (taskRecord1PointTv == null) {
        break missingId;
      }

      id = R.id.task_record1_rl;
      RelativeLayout taskRecord1Rl = ViewBindings.findChildViewById(rootView, id);
      if (taskRecord1Rl == null) {
        break missingId;
      }

      id = R.id.task_record2_name_tv;
      TextView taskRecord2NameTv = ViewBindings.findChildViewById(rootView, id);
      if (taskRecord2NameTv == null) {
        break missingId;
      }

      id = R.id.task_record2_point_tv;
      TextView taskRecord2PointTv = ViewBindings.findChildViewById(rootView, id);
      if (taskRecord2PointTv == null) {
        break missingId;
      }

      id = R.id.task_record2_rl;
      RelativeLayout taskRecord2Rl = ViewBindings.findChildViewById(rootView, id);
      if (taskRecord2Rl == null) {
        break missingId;
      }

      id = R.id.task_record_ll;
      LinearLayout taskRecordLl = ViewBindings.findChildViewById(rootView, id);
      if (taskRecordLl == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the unchecked cast throws
      // ClassCastException instead if rootView is some other type.
      return new UserLevel1PageBinding((NestedScrollView) rootView, buttonTv, countDownTv,
          levelCardRl, levelDescTv, levelIv, levelLottieIv, levelNameTv, levelProgressBar,
          levelProgressDescTv, moreTaskRecordLl, statusTv, taskRecord1NameTv, taskRecord1PointTv,
          taskRecord1Rl, taskRecord2NameTv, taskRecord2PointTv, taskRecord2Rl, taskRecordLl);
    }
    // getResourceName yields the full package:id/name form, for example ending in id/count_down_tv
    // when that view is absent; the exception type is NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
