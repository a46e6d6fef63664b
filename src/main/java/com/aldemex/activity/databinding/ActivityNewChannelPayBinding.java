/*
 * Binds the new channel-pay layout, whose only bound view is its QMUIRoundLinearLayout root. bind
 * needs no id lookups, so the only ways it can fail are a null root or a root of another type.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class ActivityNewChannelPayBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout rootRoundLayout;

  public ActivityNewChannelPayBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundLinearLayout rootRoundLayout) {
    this.rootView = rootView;
    this.rootRoundLayout = rootRoundLayout;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewChannelPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewChannelPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_channel_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewChannelPayBinding bind(@NonNull View rootView) {
    // Nothing enforces the @NonNull annotation at run time, so a null root is rejected here with a
    // message naming the argument, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root element is itself the bound widget, so it is cast directly. rootRoundLayout and
    // rootView therefore always refer to the same view.
    QMUIRoundLinearLayout rootRoundLayout = (QMUIRoundLinearLayout) rootView;

    return new ActivityNewChannelPayBinding((QMUIRoundLinearLayout) rootView, rootRoundLayout);
  }
}
