/*
 * Gives typed access to the views of the act_evaluate_member_once_popuwin layout, so callers need
 * no findViewById calls or casts. Both inflate overloads build the view tree and finish in bind,
 * which looks up each required child by id in a fixed order and stops at the first one absent. A
 * binding returned by bind has every field set. The root is stored twice, as rootView and
 * coordinatorLayout, and both come from casting the root rather than from a child search.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActEvaluateMemberOncePopuwinBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind fills it by casting the given view to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout closeBtnOutRl;

  @NonNull
  public final ImageButton closeImageBtn;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * Same object as rootView, because bind fills it from the root instead of searching the
   * children.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView tipImg;

  @NonNull
  public final TextView tipTv;

  public ActEvaluateMemberOncePopuwinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout closeBtnOutRl, @NonNull ImageButton closeImageBtn,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout contentLl,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView tipImg,
      @NonNull TextView tipTv) {
    // Stores the references as passed and checks none of them, so a caller that skips bind must
    // supply non-null views itself.
    this.rootView = rootView;
    this.closeBtnOutRl = closeBtnOutRl;
    this.closeImageBtn = closeImageBtn;
    this.contentLayout = contentLayout;
    this.contentLl = contentLl;
    this.coordinatorLayout = coordinatorLayout;
    this.tipImg = tipImg;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEvaluateMemberOncePopuwinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the new root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEvaluateMemberOncePopuwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, whatever attachToParent is. The parent only supplies layout
    // params, and the inflated root, not the parent, becomes the binding's root; attaching happens
    // by hand below.
    View root = inflater.inflate(R.layout.act_evaluate_member_once_popuwin, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEvaluateMemberOncePopuwinBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the code after the labeled block can name
    // whichever view was missing.
    int id;
    missingId: {
      // Each lookup runs only if every earlier one succeeded, so only the first missing id in this
      // order is ever reported.
      id = R.id.close_btn_out_rl;
      RelativeLayout closeBtnOutRl = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnOutRl == null) {
        break missingId;
      }

      id = R.id.close_image_btn;
      ImageButton closeImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeImageBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      // This is a cast, not a search: a root that is not a CoordinatorLayout throws
      // ClassCastException here, before tip_img is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.tip_img;
      ImageView tipImg = ViewBindings.findChildViewById(rootView, id);
      if (tipImg == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      return new ActEvaluateMemberOncePopuwinBinding((CoordinatorLayout) rootView, closeBtnOutRl,
          closeImageBtn, contentLayout, contentLl, coordinatorLayout, tipImg, tipTv);
    }
    // Reached only through a break; the message names the missing resource, for example "Missing
    // required view with ID: com.aldemex.activity:id/tip_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
