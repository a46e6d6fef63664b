/*
 * Holds the views of common_empty_error_layout: an icon, a message text, a refresh button and a
 * schedule info text inside a LinearLayout root. Both inflate overloads end in bind, which
 * resolves the four children in that order. On success every field is set; on the first missing
 * child it throws rather than returning a partly filled holder.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class CommonEmptyErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final Button refreshBtn;

  @NonNull
  public final TextView scheduleInfoTv;

  public CommonEmptyErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView messageIcon, @NonNull TextView messageTv, @NonNull Button refreshBtn,
      @NonNull TextView scheduleInfoTv) {
    this.rootView = rootView;
    this.messageIcon = messageIcon;
    this.messageTv = messageTv;
    this.refreshBtn = refreshBtn;
    this.scheduleInfoTv = scheduleInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout parameters here. Attaching happens separately, so
    // bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.common_empty_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before testing, which lets the code after the block name
    // the failing view. If refresh_btn is missing, message_icon and message_tv have already been
    // found but are discarded.
    missingId: {
      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      Button refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.schedule_info_tv;
      TextView scheduleInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInfoTv == null) {
        break missingId;
      }

      return new CommonEmptyErrorLayoutBinding((LinearLayout) rootView, messageIcon, messageTv,
          refreshBtn, scheduleInfoTv);
    }
    // The resource name is in the package:type/entry form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
