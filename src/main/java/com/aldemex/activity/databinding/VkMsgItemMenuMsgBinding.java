/*
 * Binds vk_msg_item_menu_msg, a LinearLayout root holding a content LinearLayout, a RecyclerView
 * and a title TextView. inflate builds the tree and passes the root to bind. bind looks up the
 * three children by id in order and throws naming the first one absent. Otherwise it returns a
 * binding that only holds the references.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class VkMsgItemMenuMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Child found under msg_content_ll, a different LinearLayout from rootView.
   */
  @NonNull
  public final LinearLayout msgContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public VkMsgItemMenuMsgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout msgContent, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.msgContent = msgContent;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkMsgItemMenuMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkMsgItemMenuMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root; attaching happens by addView only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vk_msg_item_menu_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkMsgItemMenuMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it on the missing child.
      id = R.id.msg_content_ll;
      LinearLayout msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all three children are found.
      return new VkMsgItemMenuMsgBinding((LinearLayout) rootView, msgContent, recyclerView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
