/*
 * Binds the item_msg_type_detail_marketing layout, whose root is a QMUILinearLayout holding a top
 * image, a rounded content container and three text views. inflate creates the tree and sends its
 * root to bind, which resolves image_top, layout_content, text_brief, text_location and text_time
 * in that order. An instance is built only once all five are found, and getRoot then returns the
 * linear layout root. The first missing child makes bind throw a NullPointerException naming that
 * id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class ItemMsgTypeDetailMarketingBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final SaveQMUIRadiusImageView2 imageTop;

  @NonNull
  public final QMUIRoundConstraintLayout layoutContent;

  @NonNull
  public final TextView textBrief;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textTime;

  public ItemMsgTypeDetailMarketingBinding(@NonNull QMUILinearLayout rootView,
      @NonNull SaveQMUIRadiusImageView2 imageTop,
      @NonNull QMUIRoundConstraintLayout layoutContent, @NonNull TextView textBrief,
      @NonNull TextView textLocation, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageTop = imageTop;
    this.layoutContent = layoutContent;
    this.textBrief = textBrief;
    this.textLocation = textLocation;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgTypeDetailMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent to resolve the root's LayoutParams; the caller
    // attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgTypeDetailMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind expects.
    // addView does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_type_detail_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgTypeDetailMarketingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_top;
      SaveQMUIRadiusImageView2 imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      // layout_content is one of the looked-up children, unlike rootView, which is the root
      // itself.
      id = R.id.layout_content;
      QMUIRoundConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.text_brief;
      TextView textBrief = ViewBindings.findChildViewById(rootView, id);
      if (textBrief == null) {
        break missingId;
      }

      id = R.id.text_location;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a QMUILinearLayout; a different root type fails with
      // ClassCastException only after all children were found.
      return new ItemMsgTypeDetailMarketingBinding((QMUILinearLayout) rootView, imageTop,
          layoutContent, textBrief, textLocation, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
