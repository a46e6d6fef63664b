/*
 * Gives typed access to every named view of the keeper_evaluate_dialog_layout, whose root is a
 * PercentRelativeLayout. The inflate overloads build that layout and pass its root to bind. bind
 * casts the root, then resolves 26 children by id in a fixed order, and passes all 28 references
 * to the constructor. The first missing child stops the sequence and raises a NullPointerException
 * carrying that child's resource name. Callers read the final fields directly, and getRoot hands
 * back the same root that is also stored in container.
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
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class KeeperEvaluateDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  /**
   * Not a child view: bind sets it to the root itself, so it is identical to rootView.
   */
  @NonNull
  public final PercentRelativeLayout container;

  @NonNull
  public final ConstraintLayout groupCount;

  @NonNull
  public final ConstraintLayout groupInfo;

  @NonNull
  public final ConstraintLayout groupPercent;

  @NonNull
  public final QMUIRadiusImageView2 headImg;

  @NonNull
  public final TextView keeperCountTips;

  @NonNull
  public final TextView keeperStatTips;

  @NonNull
  public final TextView keeperTitleTv;

  /**
   * Declared as plain View, like line3 and line4, so bind's lookup places no class requirement on
   * these three beyond View.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nextTimeTv;

  /**
   * normalGroup, satisfiedGroup and unsatisfiedGroup are each a LinearLayout with a matching
   * ImageView field (normalIv, satisfiedIv, unsatisfiedIv); bind resolves each group right before
   * its image.
   */
  @NonNull
  public final LinearLayout normalGroup;

  @NonNull
  public final ImageView normalIv;

  @NonNull
  public final TextView percentTv;

  @NonNull
  public final LinearLayout satisfiedGroup;

  @NonNull
  public final ImageView satisfiedIv;

  @NonNull
  public final TextView satisfiedTv1;

  @NonNull
  public final TextView satisfiedTv2;

  @NonNull
  public final TextView satisfiedTv3;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout unsatisfiedGroup;

  @NonNull
  public final ImageView unsatisfiedIv;

  @NonNull
  public final TextView valueTv;

  /**
   * Parameters are positional and 13 of them are TextViews, so two swapped TextView arguments
   * still compile but bind the wrong views. bind passes them in exactly the order the fields are
   * declared.
   */
  public KeeperEvaluateDialogLayoutBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout container, @NonNull ConstraintLayout groupCount,
      @NonNull ConstraintLayout groupInfo, @NonNull ConstraintLayout groupPercent,
      @NonNull QMUIRadiusImageView2 headImg, @NonNull TextView keeperCountTips,
      @NonNull TextView keeperStatTips, @NonNull TextView keeperTitleTv, @NonNull View line,
      @NonNull View line3, @NonNull View line4, @NonNull TextView nameTv,
      @NonNull TextView nextTimeTv, @NonNull LinearLayout normalGroup, @NonNull ImageView normalIv,
      @NonNull TextView percentTv, @NonNull LinearLayout satisfiedGroup,
      @NonNull ImageView satisfiedIv, @NonNull TextView satisfiedTv1,
      @NonNull TextView satisfiedTv2, @NonNull TextView satisfiedTv3, @NonNull TextView tips2,
      @NonNull TextView tipsTv, @NonNull TextView titleTv, @NonNull LinearLayout unsatisfiedGroup,
      @NonNull ImageView unsatisfiedIv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.container = container;
    this.groupCount = groupCount;
    this.groupInfo = groupInfo;
    this.groupPercent = groupPercent;
    this.headImg = headImg;
    this.keeperCountTips = keeperCountTips;
    this.keeperStatTips = keeperStatTips;
    this.keeperTitleTv = keeperTitleTv;
    this.line = line;
    this.line3 = line3;
    this.line4 = line4;
    this.nameTv = nameTv;
    this.nextTimeTv = nextTimeTv;
    this.normalGroup = normalGroup;
    this.normalIv = normalIv;
    this.percentTv = percentTv;
    this.satisfiedGroup = satisfiedGroup;
    this.satisfiedIv = satisfiedIv;
    this.satisfiedTv1 = satisfiedTv1;
    this.satisfiedTv2 = satisfiedTv2;
    this.satisfiedTv3 = satisfiedTv3;
    this.tips2 = tips2;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
    this.unsatisfiedGroup = unsatisfiedGroup;
    this.unsatisfiedIv = unsatisfiedIv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeeperEvaluateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeeperEvaluateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The root is added to it just when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.keeper_evaluate_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeeperEvaluateDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so the first null result breaks out with id naming the missing
    // view. When all 26 succeed, the method returns from inside the block.
    missingId: {
      // The root is cast before any lookup, so a root that is not a PercentRelativeLayout fails at
      // once with ClassCastException.
      PercentRelativeLayout container = (PercentRelativeLayout) rootView;

      id = R.id.group_count;
      // findChildViewById is generic, so the assignment checks the found view's class. A
      // group_count view that is not a ConstraintLayout throws ClassCastException here rather than
      // returning null.
      ConstraintLayout groupCount = ViewBindings.findChildViewById(rootView, id);
      if (groupCount == null) {
        break missingId;
      }

      id = R.id.group_info;
      ConstraintLayout groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.group_percent;
      ConstraintLayout groupPercent = ViewBindings.findChildViewById(rootView, id);
      if (groupPercent == null) {
        break missingId;
      }

      id = R.id.head_img;
      QMUIRadiusImageView2 headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.keeper_count_tips;
      TextView keeperCountTips = ViewBindings.findChildViewById(rootView, id);
      if (keeperCountTips == null) {
        break missingId;
      }

      id = R.id.keeper_stat_tips;
      TextView keeperStatTips = ViewBindings.findChildViewById(rootView, id);
      if (keeperStatTips == null) {
        break missingId;
      }

      id = R.id.keeper_title_tv;
      TextView keeperTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (keeperTitleTv == null) {
        break missingId;
      }

      // The three line lookups are ordered line, line3, line4; a missing line3 is reported even
      // when line4 exists, because the block stops at the first null.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.next_time_tv;
      TextView nextTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTimeTv == null) {
        break missingId;
      }

      id = R.id.normal_group;
      LinearLayout normalGroup = ViewBindings.findChildViewById(rootView, id);
      if (normalGroup == null) {
        break missingId;
      }

      id = R.id.normal_iv;
      ImageView normalIv = ViewBindings.findChildViewById(rootView, id);
      if (normalIv == null) {
        break missingId;
      }

      id = R.id.percent_tv;
      TextView percentTv = ViewBindings.findChildViewById(rootView, id);
      if (percentTv == null) {
        break missingId;
      }

      id = R.id.satisfied_group;
      LinearLayout satisfiedGroup = ViewBindings.findChildViewById(rootView, id);
      if (satisfiedGroup == null) {
        break missingId;
      }

      id = R.id.satisfied_iv;
      ImageView satisfiedIv = ViewBindings.findChildViewById(rootView, id);
      if (satisfiedIv == null) {
        break missingId;
      }

      // The ids satisfied_tv_1 to satisfied_tv_3 fill the fields satisfiedTv1 to satisfiedTv3 in
      // that order.
      id = R.id.satisfied_tv_1;
      TextView satisfiedTv1 = ViewBindings.findChildViewById(rootView, id);
      if (satisfiedTv1 == null) {
        break missingId;
      }

      id = R.id.satisfied_tv_2;
      TextView satisfiedTv2 = ViewBindings.findChildViewById(rootView, id);
      if (satisfiedTv2 == null) {
        break missingId;
      }

      id = R.id.satisfied_tv_3;
      TextView satisfiedTv3 = ViewBindings.findChildViewById(rootView, id);
      if (satisfiedTv3 == null) {
        break missingId;
      }

      id = R.id.tips2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unsatisfied_group;
      LinearLayout unsatisfiedGroup = ViewBindings.findChildViewById(rootView, id);
      if (unsatisfiedGroup == null) {
        break missingId;
      }

      id = R.id.unsatisfied_iv;
      ImageView unsatisfiedIv = ViewBindings.findChildViewById(rootView, id);
      if (unsatisfiedIv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The argument list mirrors the constructor order exactly, with the cast root first and
      // container, the same object, second.
      return new KeeperEvaluateDialogLayoutBinding((PercentRelativeLayout) rootView, container,
          groupCount, groupInfo, groupPercent, headImg, keeperCountTips, keeperStatTips,
          keeperTitleTv, line, line3, line4, nameTv, nextTimeTv, normalGroup, normalIv, percentTv,
          satisfiedGroup, satisfiedIv, satisfiedTv1, satisfiedTv2, satisfiedTv3, tips2, tipsTv,
          titleTv, unsatisfiedGroup, unsatisfiedIv, valueTv);
    }
    // Only a break reaches here; getResourceName turns the last id tried into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
