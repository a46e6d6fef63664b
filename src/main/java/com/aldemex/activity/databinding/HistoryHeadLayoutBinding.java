/*
 * Gives typed access to the history_head_layout views: a LinearLayout root, three
 * QMUIRoundLinearLayout children, an ImageView and a TextView. The inflate overloads create the
 * tree and hand its root to bind. Bind resolves the five children by id in declaration order and
 * throws at the first one missing, so a returned binding holds only found views.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class HistoryHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout accessLayout;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final QMUIRoundLinearLayout qrcodeLayout;

  @NonNull
  public final QMUIRoundLinearLayout scanLayout;

  @NonNull
  public final TextView tv;

  /**
   * Takes the views as given with no lookup. Only bind guarantees they were found in one tree.
   */
  public HistoryHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundLinearLayout accessLayout, @NonNull ImageView deleteImg,
      @NonNull QMUIRoundLinearLayout qrcodeLayout, @NonNull QMUIRoundLinearLayout scanLayout,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.accessLayout = accessLayout;
    this.deleteImg = deleteImg;
    this.qrcodeLayout = qrcodeLayout;
    this.scanLayout = scanLayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. Attaching follows by hand
    // and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.history_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryHeadLayoutBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the error below.
    int id;
    missingId: {
      // The three round layouts share one type, so swapping their ids in the layout would still
      // bind without error. Only the id tells them apart.
      QMUIRoundLinearLayout accessLayout = ViewBindings.findChildViewById(rootView, R.id.access_layout);
      if (accessLayout == null) {
        id = R.id.access_layout;
        break missingId;
      }
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, R.id.delete_img);
      if (deleteImg == null) {
        id = R.id.delete_img;
        break missingId;
      }
      QMUIRoundLinearLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, R.id.qrcode_layout);
      if (qrcodeLayout == null) {
        id = R.id.qrcode_layout;
        break missingId;
      }
      QMUIRoundLinearLayout scanLayout = ViewBindings.findChildViewById(rootView, R.id.scan_layout);
      if (scanLayout == null) {
        id = R.id.scan_layout;
        break missingId;
      }
      TextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
      if (tv == null) {
        id = R.id.tv;
        break missingId;
      }
      // Reached only after all five lookups succeed. The root must be a LinearLayout for the cast.
      return new HistoryHeadLayoutBinding((LinearLayout) rootView, accessLayout, deleteImg,
          qrcodeLayout, scanLayout, tv);
    }
    // A missing delete_img, for example, yields a message ending in its id/delete_img resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
