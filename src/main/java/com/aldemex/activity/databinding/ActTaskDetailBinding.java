/*
 * Binds the act_task_detail layout, a RelativeLayout root, to typed fields for three
 * LinearLayouts, two TextViews and a ListView. Callers either go through inflate, which hands the
 * new root to bind, or call bind on an existing root. bind either returns a binding with every
 * field set or throws, naming the first id it could not find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActTaskDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final LinearLayout buttonLl;

  @NonNull
  public final TextView cancelTaskTv;

  @NonNull
  public final LinearLayout payLl;

  /**
   * The binding only holds this ListView; it sets no adapter or other state on it.
   */
  @NonNull
  public final ListView timeLineLv;

  @NonNull
  public final TextView urgeTaskTv;

  public ActTaskDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLl,
      @NonNull LinearLayout buttonLl, @NonNull TextView cancelTaskTv, @NonNull LinearLayout payLl,
      @NonNull ListView timeLineLv, @NonNull TextView urgeTaskTv) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.buttonLl = buttonLl;
    this.cancelTaskTv = cancelTaskTv;
    this.payLl = payLl;
    this.timeLineLv = timeLineLv;
    this.urgeTaskTv = urgeTaskTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to the following addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Six lookups run in field order, and the first null one breaks out with its id kept. For
    // example, if pay_ll is absent, bottom_ll, button_ll and cancel_task_tv were found and the
    // message ends in id/pay_ll.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.button_ll;
      LinearLayout buttonLl = ViewBindings.findChildViewById(rootView, id);
      if (buttonLl == null) {
        break missingId;
      }

      id = R.id.cancel_task_tv;
      TextView cancelTaskTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTaskTv == null) {
        break missingId;
      }

      id = R.id.pay_ll;
      LinearLayout payLl = ViewBindings.findChildViewById(rootView, id);
      if (payLl == null) {
        break missingId;
      }

      id = R.id.time_line_lv;
      ListView timeLineLv = ViewBindings.findChildViewById(rootView, id);
      if (timeLineLv == null) {
        break missingId;
      }

      id = R.id.urge_task_tv;
      TextView urgeTaskTv = ViewBindings.findChildViewById(rootView, id);
      if (urgeTaskTv == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ActTaskDetailBinding((RelativeLayout) rootView, bottomLl, buttonLl, cancelTaskTv,
          payLl, timeLineLv, urgeTaskTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
