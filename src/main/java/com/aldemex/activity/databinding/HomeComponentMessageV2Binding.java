/*
 * Binds the home_component_message_v2 layout to typed fields; its marquee child is a
 * MarqueeViewNewV2. Either inflate overload creates the view tree and passes the root to bind.
 * bind finds the arrow, marquee and read-count children by id, and it reuses the root cast as
 * QMUIRoundConstraintLayout for both rootView and constraintLayout. The result comes back whole,
 * or bind throws a NullPointerException naming the first id it could not find.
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
import com.aldemex.activity.common.widget.view.MarqueeViewNewV2;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class HomeComponentMessageV2Binding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  /**
   * Holds the root again rather than a child, so changes made through it and through rootView
   * reach the same view.
   */
  @NonNull
  public final QMUIRoundConstraintLayout constraintLayout;

  @NonNull
  public final MarqueeViewNewV2 marqueeView;

  @NonNull
  public final QMUIRoundButton readCount;

  /**
   * Takes views that are already resolved and runs no checks; bind is the path that checks them
   * against the layout.
   */
  public HomeComponentMessageV2Binding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull ImageView arrowImg, @NonNull QMUIRoundConstraintLayout constraintLayout,
      @NonNull MarqueeViewNewV2 marqueeView, @NonNull QMUIRoundButton readCount) {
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
  public static HomeComponentMessageV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponentMessageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; the next lines add it only when attachToParent
    // is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.home_component_message_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponentMessageV2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one throw after it, and id still holds the id
    // that failed; for example, if marquee_view is absent, the arrow_img lookup succeeds and the
    // message names marquee_view.
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      // A root that is not a QMUIRoundConstraintLayout fails here with ClassCastException before
      // the remaining lookups.
      QMUIRoundConstraintLayout constraintLayout = (QMUIRoundConstraintLayout) rootView;

      id = R.id.marquee_view;
      MarqueeViewNewV2 marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.read_count;
      QMUIRoundButton readCount = ViewBindings.findChildViewById(rootView, id);
      if (readCount == null) {
        break missingId;
      }

      return new HomeComponentMessageV2Binding((QMUIRoundConstraintLayout) rootView, arrowImg,
          constraintLayout, marqueeView, readCount);
    }
    // The local is named like the block label; Java keeps labels and variables apart, so the two
    // do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
