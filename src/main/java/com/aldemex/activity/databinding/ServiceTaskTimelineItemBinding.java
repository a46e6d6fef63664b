/*
 * Binds R.layout.service_task_timeline_item, whose root is a LinearLayout, to eight child views:
 * dividers, an evaluation row, a QMUIRadiusImageView2 head image, and name and time texts. The
 * inflate overloads build the view tree and pass it straight to bind; bind can also be called on a
 * tree the caller already holds. bind resolves each child by id in a fixed order and stops at the
 * first one it cannot find. The binding is therefore built only when all eight children are
 * present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ServiceTaskTimelineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomDivideView;

  @NonNull
  public final ImageView evaluateImg;

  @NonNull
  public final LinearLayout evaluateLayout;

  @NonNull
  public final TextView evaluateTv;

  @NonNull
  public final QMUIRadiusImageView2 headImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final View topDivideView;

  /**
   * Stores references without checking them; bind calls it only after all eight lookups have
   * succeeded.
   */
  public ServiceTaskTimelineItemBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivideView, @NonNull ImageView evaluateImg,
      @NonNull LinearLayout evaluateLayout, @NonNull TextView evaluateTv,
      @NonNull QMUIRadiusImageView2 headImg, @NonNull TextView nameTv, @NonNull TextView timeTv,
      @NonNull View topDivideView) {
    this.rootView = rootView;
    this.bottomDivideView = bottomDivideView;
    this.evaluateImg = evaluateImg;
    this.evaluateLayout = evaluateLayout;
    this.evaluateTv = evaluateTv;
    this.headImg = headImg;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
    this.topDivideView = topDivideView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so layout params declared on the root are not applied
   * from any container.
   */
  @NonNull
  public static ServiceTaskTimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only shapes the root's layout
   * params. Attaching is done separately with addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ServiceTaskTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_task_timeline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceTaskTimelineItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup, so after any break it names exactly the view that
    // failed. The order is bottom_divide_view, evaluate_img, evaluate_layout, evaluate_tv,
    // head_img, name_tv, time_tv, top_divide_view.
    missingId: {
      id = R.id.bottom_divide_view;
      View bottomDivideView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivideView == null) {
        break missingId;
      }

      id = R.id.evaluate_img;
      ImageView evaluateImg = ViewBindings.findChildViewById(rootView, id);
      if (evaluateImg == null) {
        break missingId;
      }

      id = R.id.evaluate_layout;
      LinearLayout evaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.evaluate_tv;
      TextView evaluateTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      // The search matches on id only and the result is assigned to the declared type. A view with
      // this id but another class therefore fails with ClassCastException, not with the
      // missing-view exception.
      QMUIRadiusImageView2 headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.top_divide_view;
      View topDivideView = ViewBindings.findChildViewById(rootView, id);
      if (topDivideView == null) {
        break missingId;
      }

      // All lookups have passed by here. The cast still throws ClassCastException if the root is
      // not a LinearLayout.
      return new ServiceTaskTimelineItemBinding((LinearLayout) rootView, bottomDivideView,
          evaluateImg, evaluateLayout, evaluateTv, headImg, nameTv, timeTv, topDivideView);
    }
    // When several ids are missing, for example evaluate_tv and name_tv, only evaluate_tv is
    // reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
