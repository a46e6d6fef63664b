/*
 * Binds the layout_service_member_fliter_header layout to typed fields: an arrow image, the
 * relative layout around it, an ExpandLayout, a filter linear layout and a TagFlowLayout, all
 * under a LinearLayout root. Inflation goes through either inflate overload and always ends in
 * bind. bind looks up each child by id in a fixed order and passes them, with the root, to the
 * constructor. The first missing child aborts binding with an exception that carries its resource
 * name.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ExpandLayout;
import com.aldemex.activity.common.widget.view.flowlayout.TagFlowLayout;

public final class LayoutServiceMemberFliterHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final RelativeLayout arrowImgLl;

  /**
   * ExpandLayout and TagFlowLayout are app widget classes; a view found under these ids must be of
   * those types, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ExpandLayout expandLayout;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final TagFlowLayout idFlowlayout;

  public LayoutServiceMemberFliterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImg, @NonNull RelativeLayout arrowImgLl,
      @NonNull ExpandLayout expandLayout, @NonNull LinearLayout filterLl,
      @NonNull TagFlowLayout idFlowlayout) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.arrowImgLl = arrowImgLl;
    this.expandLayout = expandLayout;
    this.filterLl = filterLl;
    this.idFlowlayout = idFlowlayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceMemberFliterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached header view, with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceMemberFliterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_service_member_fliter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceMemberFliterHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error message: the first missing id in this sequence is the one
      // reported.
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.arrow_img_ll;
      RelativeLayout arrowImgLl = ViewBindings.findChildViewById(rootView, id);
      if (arrowImgLl == null) {
        break missingId;
      }

      // Example: if arrow_img and arrow_img_ll resolve but expand_layout does not, the two views
      // already found are dropped and the message names expand_layout.
      id = R.id.expand_layout;
      ExpandLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.filter_ll;
      LinearLayout filterLl = ViewBindings.findChildViewById(rootView, id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.id_flowlayout;
      TagFlowLayout idFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (idFlowlayout == null) {
        break missingId;
      }

      // Only now, with all five children found, is the root cast to LinearLayout, so a wrong root
      // type shows up as ClassCastException, not as a missing id.
      return new LayoutServiceMemberFliterHeaderBinding((LinearLayout) rootView, arrowImg,
          arrowImgLl, expandLayout, filterLl, idFlowlayout);
    }
    // Converts the failing id into its full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
