/*
 * Binds the bottom share dialog: a rounded QMUI linear layout root with a close image and a
 * RecyclerView. The inflate overloads create the tree and call bind. Bind resolves close_img, then
 * recycle_view, and throws a NullPointerException with the resource name of the first one missing.
 * The binding keeps plain references and adds no listeners or adapters.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class DialogBottomShareBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final RecyclerView recycleView;

  public DialogBottomShareBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull ImageView closeImg, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attachment, when requested, is a separate addView
    // call on that parent.
    View root = inflater.inflate(R.layout.dialog_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomShareBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // With two lookups, the error names close_img when it is absent, and otherwise recycle_view.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      return new DialogBottomShareBinding((QMUIRoundLinearLayout) rootView, closeImg, recycleView);
    }
    // If rootView has no children at all, findChildViewById returns null for close_img, and that
    // is the ID reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
