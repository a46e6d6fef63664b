/*
 * Binds the round_btn layout, a QMUIRoundLinearLayout root that holds an ImageView and a TextView.
 * inflate builds the view tree and passes its root to bind, which looks up both children by id and
 * returns a holder whose final fields are set once; a missing child makes bind throw instead of
 * returning a partly filled holder.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class RoundBtnBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  public RoundBtnBinding(@NonNull QMUIRoundLinearLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the layout's own root, so bind sees that root and not the
    // parent; attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.round_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundBtnBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so a break out of the block leaves it naming the
    // missing view; e.g. if iv is found but tv is not, id equals R.id.tv.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a QMUIRoundLinearLayout throws
      // ClassCastException.
      return new RoundBtnBinding((QMUIRoundLinearLayout) rootView, iv, tv);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
