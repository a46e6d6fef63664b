/*
 * Binds the neighbor-evaluation list layout, whose RelativeLayout root holds three parallel groups
 * for appreciate, criticism and evaluate, each an image button, a LinearLayout and a TextView. The
 * appreciate and evaluate groups also have their own RelativeLayout. The same layout holds a
 * RecyclerView inside a refresh layout and a bottom RelativeLayout. inflate builds the tree and
 * calls bind, which finds every child by id in a fixed order and then calls the constructor. Any
 * missing id aborts creation with an exception that names it.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;

public final class ActivityNeighborEvaluationListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton appreciateImgBtn;

  @NonNull
  public final LinearLayout appreciateLl;

  @NonNull
  public final RelativeLayout appreciateRl;

  @NonNull
  public final TextView appreciateTv;

  @NonNull
  public final ImageButton criticismImgBtn;

  @NonNull
  public final LinearLayout criticismLl;

  @NonNull
  public final TextView criticismTv;

  @NonNull
  public final ImageButton evaluateImgBtn;

  @NonNull
  public final LinearLayout evaluateLl;

  @NonNull
  public final RelativeLayout evaluateRl;

  @NonNull
  public final TextView evaluateTv;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root, not by an id lookup,
   * so both fields always point to one view.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShakeSmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottomView;

  public ActivityNeighborEvaluationListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton appreciateImgBtn, @NonNull LinearLayout appreciateLl,
      @NonNull RelativeLayout appreciateRl, @NonNull TextView appreciateTv,
      @NonNull ImageButton criticismImgBtn, @NonNull LinearLayout criticismLl,
      @NonNull TextView criticismTv, @NonNull ImageButton evaluateImgBtn,
      @NonNull LinearLayout evaluateLl, @NonNull RelativeLayout evaluateRl,
      @NonNull TextView evaluateTv, @NonNull RelativeLayout rootRelativeLayout,
      @NonNull RecyclerView recyclerView, @NonNull ShakeSmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlBottomView) {
    this.rootView = rootView;
    this.appreciateImgBtn = appreciateImgBtn;
    this.appreciateLl = appreciateLl;
    this.appreciateRl = appreciateRl;
    this.appreciateTv = appreciateTv;
    this.criticismImgBtn = criticismImgBtn;
    this.criticismLl = criticismLl;
    this.criticismTv = criticismTv;
    this.evaluateImgBtn = evaluateImgBtn;
    this.evaluateLl = evaluateLl;
    this.evaluateRl = evaluateRl;
    this.evaluateTv = evaluateTv;
    this.rootRelativeLayout = rootRelativeLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlBottomView = rlBottomView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNeighborEvaluationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNeighborEvaluationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root, not the parent. When
    // attachToParent is true the root is added afterwards, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.activity_neighbor_evaluation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNeighborEvaluationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each check below breaks out as soon as a view is missing, leaving id at that view's id. Only
    // the first absent view in this order is reported; for example, if both appreciate_tv and
    // recycler_view are missing, the message names appreciate_tv.
    missingId: {
      id = R.id.appreciate_img_btn;
      ImageButton appreciateImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (appreciateImgBtn == null) {
        break missingId;
      }

      id = R.id.appreciate_ll;
      LinearLayout appreciateLl = ViewBindings.findChildViewById(rootView, id);
      if (appreciateLl == null) {
        break missingId;
      }

      id = R.id.appreciate_rl;
      RelativeLayout appreciateRl = ViewBindings.findChildViewById(rootView, id);
      if (appreciateRl == null) {
        break missingId;
      }

      id = R.id.appreciate_tv;
      TextView appreciateTv = ViewBindings.findChildViewById(rootView, id);
      if (appreciateTv == null) {
        break missingId;
      }

      id = R.id.criticism_img_btn;
      ImageButton criticismImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (criticismImgBtn == null) {
        break missingId;
      }

      id = R.id.criticism_ll;
      LinearLayout criticismLl = ViewBindings.findChildViewById(rootView, id);
      if (criticismLl == null) {
        break missingId;
      }

      id = R.id.criticism_tv;
      TextView criticismTv = ViewBindings.findChildViewById(rootView, id);
      if (criticismTv == null) {
        break missingId;
      }

      id = R.id.evaluate_img_btn;
      ImageButton evaluateImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (evaluateImgBtn == null) {
        break missingId;
      }

      id = R.id.evaluate_ll;
      LinearLayout evaluateLl = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLl == null) {
        break missingId;
      }

      id = R.id.evaluate_rl;
      RelativeLayout evaluateRl = ViewBindings.findChildViewById(rootView, id);
      if (evaluateRl == null) {
        break missingId;
      }

      id = R.id.evaluate_tv;
      TextView evaluateTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTv == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so the root's own element
      // cannot be found that way and is taken by casting instead. This step changes no id, so it
      // can never be the reported failure.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      ShakeSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This id resource is named in camel case, unlike the snake-case ids above, so a rename in
      // the layout must keep this exact spelling or bind fails here.
      id = R.id.rlBottomView;
      RelativeLayout rlBottomView = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomView == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument. Both casts yield the same object,
      // so rootView and rootRelativeLayout are identical.
      return new ActivityNeighborEvaluationListBinding((RelativeLayout) rootView,
          appreciateImgBtn, appreciateLl, appreciateRl, appreciateTv, criticismImgBtn, criticismLl,
          criticismTv, evaluateImgBtn, evaluateLl, evaluateRl, evaluateTv, rootRelativeLayout,
          recyclerView, refreshLayout, rlBottomView);
    }
    // Reached only through a break, so id is always an id that was looked up and not found;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
