/*
 * Gives typed access to the views of the home_component_message layout. inflate builds the layout
 * and hands its root to bind, which looks up each required child by id and passes the results to
 * the constructor. getRoot returns that root so the caller can place it on screen. The root fills
 * two fields, rootView and constraintLayout, and bind throws rather than return a binding with a
 * missing view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.MarqueeViewNew;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class HomeComponentMessageBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  /**
   * Same object as rootView, because bind casts the root for this field instead of looking up a
   * child.
   */
  @NonNull
  public final QMUIRoundConstraintLayout constraintLayout;

  @NonNull
  public final MarqueeViewNew marqueeView;

  @NonNull
  public final QMUIRoundButton readCount;

  /**
   * Stores the given views and checks nothing, so only bind ties the fields to the layout.
   */
  public HomeComponentMessageBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull ImageView arrowImg, @NonNull QMUIRoundConstraintLayout constraintLayout,
      @NonNull MarqueeViewNew marqueeView, @NonNull QMUIRoundButton readCount) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.constraintLayout = constraintLayout;
    this.marqueeView = marqueeView;
    this.readCount = readCount;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComponentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply the root's layout params, while
    // the add below happens only on request; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.home_component_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming that view,
    // and later views are not checked.
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      QMUIRoundConstraintLayout constraintLayout = (QMUIRoundConstraintLayout) rootView;

      id = R.id.marquee_view;
      MarqueeViewNew marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.read_count;
      QMUIRoundButton readCount = ViewBindings.findChildViewById(rootView, id);
      if (readCount == null) {
        break missingId;
      }

      return new HomeComponentMessageBinding((QMUIRoundConstraintLayout) rootView, arrowImg,
          constraintLayout, marqueeView, readCount);
    }
    // getResourceName turns the numeric id into its resource name, which makes the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
