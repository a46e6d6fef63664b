/*
 * Collects typed references to the views of the act_task_create layout, whose root is a
 * NestedScrollView, including LimitEditText and BGASortableNinePhotoLayout widgets from outside
 * the platform. Both inflate overloads inflate the layout and pass its root to bind. bind searches
 * for fifteen children by id in a fixed order. It either constructs the binding with all of them
 * or throws, naming the first id it failed to find, so it never returns a binding with a null
 * field.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LimitEditText;

public final class ActTaskCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root to be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout addPhotoLl;

  @NonNull
  public final LimitEditText contentLet;

  @NonNull
  public final TextView hasBucketInfo1Tv;

  @NonNull
  public final RelativeLayout hasBucketRl;

  @NonNull
  public final Switch hasBucketSwitch;

  @NonNull
  public final EditText moneyEdit;

  @NonNull
  public final RelativeLayout moneyRl;

  @NonNull
  public final TextView moneyTipsTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final ImageView selectTimeIconIv;

  @NonNull
  public final TextView selectTimeInfo1Tv;

  @NonNull
  public final TextView selectTimeInfo2Tv;

  @NonNull
  public final RelativeLayout selectTimeRl;

  /**
   * The nine-photo grid comes from the bingoogolapple photo picker library and is looked up like
   * any other child.
   */
  @NonNull
  public final BGASortableNinePhotoLayout snplMomentAddPhotos;

  @NonNull
  public final TextView tipsTv;

  /**
   * Assigns every argument unchanged with no null checks, which is why bind checks each reference
   * before calling it.
   */
  public ActTaskCreateBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout addPhotoLl,
      @NonNull LimitEditText contentLet, @NonNull TextView hasBucketInfo1Tv,
      @NonNull RelativeLayout hasBucketRl, @NonNull Switch hasBucketSwitch,
      @NonNull EditText moneyEdit, @NonNull RelativeLayout moneyRl, @NonNull TextView moneyTipsTv,
      @NonNull TextView moneyTv, @NonNull ImageView selectTimeIconIv,
      @NonNull TextView selectTimeInfo1Tv, @NonNull TextView selectTimeInfo2Tv,
      @NonNull RelativeLayout selectTimeRl, @NonNull BGASortableNinePhotoLayout snplMomentAddPhotos,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.addPhotoLl = addPhotoLl;
    this.contentLet = contentLet;
    this.hasBucketInfo1Tv = hasBucketInfo1Tv;
    this.hasBucketRl = hasBucketRl;
    this.hasBucketSwitch = hasBucketSwitch;
    this.moneyEdit = moneyEdit;
    this.moneyRl = moneyRl;
    this.moneyTipsTv = moneyTipsTv;
    this.moneyTv = moneyTv;
    this.selectTimeIconIv = selectTimeIconIv;
    this.selectTimeInfo1Tv = selectTimeInfo1Tv;
    this.selectTimeInfo2Tv = selectTimeInfo2Tv;
    this.selectTimeRl = selectTimeRl;
    this.snplMomentAddPhotos = snplMomentAddPhotos;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attach, leaving the caller to place getRoot.
   */
  @NonNull
  public static ActTaskCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added afterwards
    // with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.act_task_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookups form a chain of guards inside a labelled block: each one assigns id before
    // searching, so after a break id holds exactly the id that came back null. For example, with
    // the first eight views present and money_tv absent, the block exits with id set to
    // R.id.money_tv and no binding is built.
    missingId: {
      id = R.id.add_photo_ll;
      LinearLayout addPhotoLl = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoLl == null) {
        break missingId;
      }

      id = R.id.content_let;
      // findChildViewById returns its result through an unchecked generic cast, so a view of an
      // incompatible class under this id fails with ClassCastException instead of the missing-view
      // exception.
      LimitEditText contentLet = ViewBindings.findChildViewById(rootView, id);
      if (contentLet == null) {
        break missingId;
      }

      id = R.id.has_bucket_info1_tv;
      TextView hasBucketInfo1Tv = ViewBindings.findChildViewById(rootView, id);
      if (hasBucketInfo1Tv == null) {
        break missingId;
      }

      id = R.id.has_bucket_rl;
      RelativeLayout hasBucketRl = ViewBindings.findChildViewById(rootView, id);
      if (hasBucketRl == null) {
        break missingId;
      }

      id = R.id.has_bucket_switch;
      Switch hasBucketSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hasBucketSwitch == null) {
        break missingId;
      }

      id = R.id.money_edit;
      EditText moneyEdit = ViewBindings.findChildViewById(rootView, id);
      if (moneyEdit == null) {
        break missingId;
      }

      id = R.id.money_rl;
      RelativeLayout moneyRl = ViewBindings.findChildViewById(rootView, id);
      if (moneyRl == null) {
        break missingId;
      }

      id = R.id.money_tips_tv;
      TextView moneyTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTipsTv == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.select_time_icon_iv;
      ImageView selectTimeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeIconIv == null) {
        break missingId;
      }

      id = R.id.select_time_info1_tv;
      TextView selectTimeInfo1Tv = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeInfo1Tv == null) {
        break missingId;
      }

      id = R.id.select_time_info2_tv;
      TextView selectTimeInfo2Tv = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeInfo2Tv == null) {
        break missingId;
      }

      id = R.id.select_time_rl;
      RelativeLayout selectTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeRl == null) {
        break missingId;
      }

      id = R.id.snpl_moment_add_photos;
      BGASortableNinePhotoLayout snplMomentAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (snplMomentAddPhotos == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast throws ClassCastException if
      // the root is not a NestedScrollView.
      return new ActTaskCreateBinding((NestedScrollView) rootView, addPhotoLl, contentLet,
          hasBucketInfo1Tv, hasBucketRl, hasBucketSwitch, moneyEdit, moneyRl, moneyTipsTv, moneyTv,
          selectTimeIconIv, selectTimeInfo1Tv, selectTimeInfo2Tv, selectTimeRl, snplMomentAddPhotos,
          tipsTv);
    }
    // getResourceName converts the failing id into its full resource name, so the money_tv example
    // produces a message ending in id/money_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
