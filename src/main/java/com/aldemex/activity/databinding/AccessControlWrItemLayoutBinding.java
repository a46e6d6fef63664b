/*
 * Holds direct references to the views of one inflated access control item layout, so callers
 * reach its text, image and container views as fields instead of repeated lookups. Either inflate
 * method builds the view tree and passes it to bind, which finds each required child by id and
 * builds the instance. bind can also be called alone on a tree inflated elsewhere. All fields are
 * final and set once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.aldemex.activity.R;

public final class AccessControlWrItemLayoutBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundRelativeLayout rootView;

  @NonNull
  public final View animationView;

  @NonNull
  public final TextView blueTv;

  @NonNull
  public final LinearLayout functionLayout;

  @NonNull
  public final ImageView img;

  /**
   * When built by bind, this is the same view object as rootView, because bind takes it from the
   * root instead of searching for it.
   */
  @NonNull
  public final QMUIRoundRelativeLayout layout;

  @NonNull
  public final FrameLayout layoutRight;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView netTv;

  @NonNull
  public final TextView retryTv;

  public AccessControlWrItemLayoutBinding(@NonNull QMUIRoundRelativeLayout rootView,
      @NonNull View animationView, @NonNull TextView blueTv, @NonNull LinearLayout functionLayout,
      @NonNull ImageView img, @NonNull QMUIRoundRelativeLayout layout,
      @NonNull FrameLayout layoutRight, @NonNull TextView nameTv, @NonNull TextView netTv,
      @NonNull TextView retryTv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.blueTv = blueTv;
    this.functionLayout = functionLayout;
    this.img = img;
    this.layout = layout;
    this.layoutRight = layoutRight;
    this.nameTv = nameTv;
    this.netTv = netTv;
    this.retryTv = retryTv;
  }

  @Override
  @NonNull
  public QMUIRoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessControlWrItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but is told not to attach, so the root still receives layout
   * params from the parent while this method decides on adding it; attachToParent true needs a
   * non-null parent, or addView fails.
   */
  @NonNull
  public static AccessControlWrItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.access_control_wr_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessControlWrItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with that view's id in id.
    int id;
    missingId: {
      id = R.id.animation_view;
      View animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.blue_tv;
      TextView blueTv = ViewBindings.findChildViewById(rootView, id);
      if (blueTv == null) {
        break missingId;
      }

      id = R.id.function_layout;
      LinearLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root itself serves as layout, so no lookup or null check applies; if the root is not
      // this rounded type, the cast throws ClassCastException, but only after the four views above
      // were found.
      QMUIRoundRelativeLayout layout = (QMUIRoundRelativeLayout) rootView;

      id = R.id.layout_right;
      FrameLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.net_tv;
      TextView netTv = ViewBindings.findChildViewById(rootView, id);
      if (netTv == null) {
        break missingId;
      }

      id = R.id.retry_tv;
      TextView retryTv = ViewBindings.findChildViewById(rootView, id);
      if (retryTv == null) {
        break missingId;
      }

      return new AccessControlWrItemLayoutBinding((QMUIRoundRelativeLayout) rootView, animationView,
          blueTv, functionLayout, img, layout, layoutRight, nameTv, netTv, retryTv);
    }
    // id still holds the id whose lookup returned null, for example name_tv when the first five
    // checks passed, and getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
