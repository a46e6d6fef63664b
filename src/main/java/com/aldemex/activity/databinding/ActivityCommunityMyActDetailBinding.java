/*
 * Binds the detail layout of a FrameLayout root to eight typed children: three LabelItemLayout
 * rows, a NestedScrollView, a people block with its ScrollListView, a TextView and an ImageView.
 * Both inflate overloads pass the inflated root to bind, which searches the children in a fixed
 * order and builds the holder only when all are present. The first absent child is named in a
 * NullPointerException, and a root that is not a FrameLayout fails with ClassCastException only
 * after every lookup has passed.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LabelItemLayout;
import com.aldemex.activity.common.widget.view.ScrollListView;

public final class ActivityCommunityMyActDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as LabelItemLayout, not TextView, despite the Tv suffix; the same holds for payAmountTv
   * and payTypeTv, so TextView methods cannot be called on them directly.
   */
  @NonNull
  public final LabelItemLayout applyTimeTv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LabelItemLayout payAmountTv;

  @NonNull
  public final LabelItemLayout payTypeTv;

  @NonNull
  public final LinearLayout peopleLayout;

  @NonNull
  public final ScrollListView peopleList;

  @NonNull
  public final TextView viewTv;

  @NonNull
  public final ImageView youlinImg;

  public ActivityCommunityMyActDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LabelItemLayout applyTimeTv, @NonNull NestedScrollView nestedScrollView,
      @NonNull LabelItemLayout payAmountTv, @NonNull LabelItemLayout payTypeTv,
      @NonNull LinearLayout peopleLayout, @NonNull ScrollListView peopleList,
      @NonNull TextView viewTv, @NonNull ImageView youlinImg) {
    this.rootView = rootView;
    this.applyTimeTv = applyTimeTv;
    this.nestedScrollView = nestedScrollView;
    this.payAmountTv = payAmountTv;
    this.payTypeTv = payTypeTv;
    this.peopleLayout = peopleLayout;
    this.peopleList = peopleList;
    this.viewTv = viewTv;
    this.youlinImg = youlinImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast, the same view it received.
    return rootView;
  }

  @NonNull
  public static ActivityCommunityMyActDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityMyActDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root comes back for bind; attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_community_my_act_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityMyActDetailBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    // Eight lookups follow in the same order as the constructor's parameters; id is reassigned
    // before each so the report below can name the one that failed.
    missingId: {
      id = R.id.apply_time_tv;
      LabelItemLayout applyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTimeTv == null) {
        break missingId;
      }

      // The id mixes underscore and camel case, and the lookup needs that exact spelling; the
      // field drops the underscore.
      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pay_amount_tv;
      LabelItemLayout payAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmountTv == null) {
        break missingId;
      }

      id = R.id.pay_type_tv;
      LabelItemLayout payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.people_layout;
      LinearLayout peopleLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleLayout == null) {
        break missingId;
      }

      // Searched from the root like every other child, not from peopleLayout, so this lookup does
      // not depend on peopleLayout having been found inside a certain parent.
      id = R.id.people_list;
      ScrollListView peopleList = ViewBindings.findChildViewById(rootView, id);
      if (peopleList == null) {
        break missingId;
      }

      id = R.id.view_tv;
      TextView viewTv = ViewBindings.findChildViewById(rootView, id);
      if (viewTv == null) {
        break missingId;
      }

      id = R.id.youlin_img;
      ImageView youlinImg = ViewBindings.findChildViewById(rootView, id);
      if (youlinImg == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a missing child is reported before a wrong root type.
      return new ActivityCommunityMyActDetailBinding((FrameLayout) rootView, applyTimeTv,
          nestedScrollView, payAmountTv, payTypeTv, peopleLayout, peopleList, viewTv, youlinImg);
    }
    // Example: if every lookup succeeds up to view_tv but youlin_img is absent, id holds
    // R.id.youlin_img and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
