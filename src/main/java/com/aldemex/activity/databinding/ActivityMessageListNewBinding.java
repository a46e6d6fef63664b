/*
 * Creates the view tree for activity_message_list_new and binds it into final fields that a screen
 * can read directly. The inflate overloads differ only in whether a parent supplies layout params
 * and receives the view; both end in bind. bind casts the root to LinearLayout before any lookup,
 * so a root of another type fails with ClassCastException rather than the missing-view message.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

/**
 * 消息中心列表
 */
public final class ActivityMessageListNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout wrapLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityMessageListNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wrapLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.wrapLayout = wrapLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument affects only layout params here; the view is attached only by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_message_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout wrapLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      // The search covers the root's descendants; a null result means the layout has no view with
      // this id.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      return new ActivityMessageListNewBinding((LinearLayout) rootView, wrapLayout, recyclerView
      );
    }
    // getResourceName produces a package:type/entry name, so a missing list yields a message
    // ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
