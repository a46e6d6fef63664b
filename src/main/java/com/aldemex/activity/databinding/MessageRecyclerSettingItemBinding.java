/*
 * Binds the message_recycler_setting_item layout, a RelativeLayout root with a SwitchButton and a
 * title TextView. inflate creates the tree and delegates to bind. bind requires both children and
 * otherwise throws a NullPointerException naming the missing ID. The resulting object exposes the
 * views as final fields.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.aldemex.activity.R;

public final class MessageRecyclerSettingItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView titleTv;

  public MessageRecyclerSettingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton switchBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.switchBtn = switchBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageRecyclerSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageRecyclerSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_recycler_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageRecyclerSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to that view's ID. switch_btn
    // is checked before title_tv, so if both are missing, only switch_btn is reported.
    missingId: {
      id = R.id.switch_btn;
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The cast expects the root to be a
      // RelativeLayout.
      return new MessageRecyclerSettingItemBinding((RelativeLayout) rootView, switchBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
