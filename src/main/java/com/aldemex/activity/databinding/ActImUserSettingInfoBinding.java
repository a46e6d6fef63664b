/*
 * Gives typed access to the views of the act_im_user_setting_info layout under a RelativeLayout
 * root: two Switch controls, several LinearLayout and RelativeLayout rows, texts and a report
 * arrow image. Both inflate overloads end in bind. bind checks nine children in a fixed order and
 * builds the holder only if all are found; otherwise it throws with the resource name of the first
 * missing id. The constructor stores references without checks, so holders normally come from
 * inflate or bind.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActImUserSettingInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind casts the view with id add_black_list_switch to android.widget.Switch, so the layout must
   * use that class or a subclass there.
   */
  @NonNull
  public final Switch addBlackListSwitch;

  @NonNull
  public final LinearLayout addBlackLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView deleteTextView;

  /**
   * Bound to messageNotificationLL, one of two camelCase ids among otherwise snake_case ids. The
   * id names must match the layout exactly.
   */
  @NonNull
  public final LinearLayout messageNotificationLayout;

  @NonNull
  public final Switch messageNotificationSwitch;

  @NonNull
  public final ImageView reportArrowImageView;

  /**
   * A RelativeLayout like the root, but a separate view found by report_rl.
   */
  @NonNull
  public final RelativeLayout reportLayout;

  @NonNull
  public final TextView reportTextView;

  public ActImUserSettingInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch addBlackListSwitch, @NonNull LinearLayout addBlackLayout,
      @NonNull LinearLayout deleteLayout, @NonNull TextView deleteTextView,
      @NonNull LinearLayout messageNotificationLayout, @NonNull Switch messageNotificationSwitch,
      @NonNull ImageView reportArrowImageView, @NonNull RelativeLayout reportLayout,
      @NonNull TextView reportTextView) {
    this.rootView = rootView;
    this.addBlackListSwitch = addBlackListSwitch;
    this.addBlackLayout = addBlackLayout;
    this.deleteLayout = deleteLayout;
    this.deleteTextView = deleteTextView;
    this.messageNotificationLayout = messageNotificationLayout;
    this.messageNotificationSwitch = messageNotificationSwitch;
    this.reportArrowImageView = reportArrowImageView;
    this.reportLayout = reportLayout;
    this.reportTextView = reportTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActImUserSettingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root stays detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActImUserSettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only shapes the layout parameters. Attaching happens in addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_im_user_setting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImUserSettingInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Ids are checked in this order, so when several views are absent the error names the
      // earliest in the sequence; for example, add_black_ll is reported before report_tv.
      id = R.id.add_black_list_switch;
      // The result is cast to Switch on assignment, so a view with this id but of another type
      // throws ClassCastException instead of the missing-view error.
      Switch addBlackListSwitch = ViewBindings.findChildViewById(rootView, id);
      if (addBlackListSwitch == null) {
        break missingId;
      }

      id = R.id.add_black_ll;
      LinearLayout addBlackLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBlackLayout == null) {
        break missingId;
      }

      id = R.id.delete_ll;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.messageNotificationLL;
      LinearLayout messageNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageNotificationLayout == null) {
        break missingId;
      }

      id = R.id.messageNotificationSwitch;
      Switch messageNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (messageNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.report_arrow_iv;
      ImageView reportArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (reportArrowImageView == null) {
        break missingId;
      }

      id = R.id.report_rl;
      RelativeLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.report_tv;
      TextView reportTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportTextView == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast throws ClassCastException if the layout's root is not
      // a RelativeLayout.
      return new ActImUserSettingInfoBinding((RelativeLayout) rootView, addBlackListSwitch,
          addBlackLayout, deleteLayout, deleteTextView, messageNotificationLayout,
          messageNotificationSwitch, reportArrowImageView, reportLayout, reportTextView);
    }
    // id holds the failed lookup. For example, it is R.id.delete_tv when only that view is
    // missing, giving a message that ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
