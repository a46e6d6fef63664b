/*
 * Inflates main_tip_dialog_item and binds its ConstraintLayout root, a plain View, an ImageView
 * and a TextView into final fields. The inflate overloads delegate down to bind, the single place
 * where child views are searched by id and the root is cast.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class MainTipDialogItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as View, so bind accepts any view class for R.id.divide and checks only that it is
   * present.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final ImageView tipIv;

  @NonNull
  public final TextView tipTv;

  public MainTipDialogItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divide,
      @NonNull ImageView tipIv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.divide = divide;
    this.tipIv = tipIv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTipDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTipDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below. A null parent is fine for inflation but
    // not when attachToParent is true.
    View root = inflater.inflate(R.layout.main_tip_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTipDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go divide, tip_iv, tip_tv. id is reassigned before each one so a break carries the
    // failing id: for example, a missing tip_iv stops the block with id equal to R.id.tip_iv.
    missingId: {
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.tip_iv;
      ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      return new MainTipDialogItemBinding((ConstraintLayout) rootView, divide, tipIv, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
