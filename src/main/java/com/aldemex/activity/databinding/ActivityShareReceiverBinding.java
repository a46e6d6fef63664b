/*
 * Binds the share receiver layout, a LinearLayout root holding a ListView, so callers get the list
 * as a typed field. inflate builds the tree, and bind checks that the list exists.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

/**
 * 分享接收页面
 */
public final class ActivityShareReceiverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView shareListview;

  public ActivityShareReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull ListView shareListview) {
    this.rootView = rootView;
    this.shareListview = shareListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than parent, so bind receives the
    // right view. Attaching follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareReceiverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.share_listview;
      ListView shareListview = ViewBindings.findChildViewById(rootView, id);
      if (shareListview == null) {
        break missingId;
      }

      // share_listview is the only required view. If it is missing, the break skips this line and
      // the code below reports its resource name in a NullPointerException.
      return new ActivityShareReceiverBinding((LinearLayout) rootView, shareListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
