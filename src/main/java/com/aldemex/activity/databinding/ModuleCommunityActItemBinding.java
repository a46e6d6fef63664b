/*
 * Binds the module_community_act_item layout, a LinearLayout root with six required children, to
 * typed fields. Two of the children are the project's own RoundedImageView and LinearImageLayout
 * classes. The inflate methods create the layout and delegate to bind, which looks up each child
 * by id in a fixed order and then calls the constructor. An absent child makes bind throw with the
 * resource name of the first id that failed.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LinearImageLayout;
import com.aldemex.baseui.widget.RoundedImageView;

public final class ModuleCommunityActItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final LinearImageLayout lineImageLayout;

  @NonNull
  public final TextView participateTv;

  @NonNull
  public final LinearLayout participatorLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Keeps references as given without checks; only bind verifies that every view exists.
   */
  public ModuleCommunityActItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTv, @NonNull RoundedImageView img,
      @NonNull LinearImageLayout lineImageLayout, @NonNull TextView participateTv,
      @NonNull LinearLayout participatorLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.img = img;
    this.lineImageLayout = lineImageLayout;
    this.participateTv = participateTv;
    this.participatorLayout = participatorLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommunityActItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommunityActItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; the branch below does the
    // attaching, so the item's own root is returned and bound.
    View root = inflater.inflate(R.layout.module_community_act_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommunityActItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run count_tv, img, line_image_layout, participate_tv, participator_layout, title_tv.
    // If img and title_tv are both absent, the break at img means only img is reported.
    missingId: {
      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.img;
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line_image_layout;
      LinearImageLayout lineImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineImageLayout == null) {
        break missingId;
      }

      id = R.id.participate_tv;
      TextView participateTv = ViewBindings.findChildViewById(rootView, id);
      if (participateTv == null) {
        break missingId;
      }

      id = R.id.participator_layout;
      LinearLayout participatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (participatorLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after all six children were found.
      return new ModuleCommunityActItemBinding((LinearLayout) rootView, countTv, img,
          lineImageLayout, participateTv, participatorLayout, titleTv);
    }
    // id still holds the id of the lookup that broke out; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
