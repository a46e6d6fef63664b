/*
 * Binds the user_level_home_act layout: a LinearLayout root with an avatar view, a back ImageView,
 * a RecyclerViewPager from the recyclerviewpager library and a top RelativeLayout. bind resolves
 * these four children in order and returns them with the root, or throws a NullPointerException
 * naming the first missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;

public final class UserLevelHomeActBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZZEAvatarView avatarRiv;

  @NonNull
  public final ImageView backIv;

  /**
   * Held as the library's RecyclerViewPager type, so a view of another class under this id throws
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RecyclerViewPager recyclerViewPager;

  @NonNull
  public final RelativeLayout topRl;

  public UserLevelHomeActBinding(@NonNull LinearLayout rootView,
      @NonNull ZZEAvatarView avatarRiv, @NonNull ImageView backIv,
      @NonNull RecyclerViewPager recyclerViewPager, @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.avatarRiv = avatarRiv;
    this.backIv = backIv;
    this.recyclerViewPager = recyclerViewPager;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLevelHomeActBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the returned root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLevelHomeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.user_level_home_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLevelHomeActBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_riv;
      ZZEAvatarView avatarRiv = ViewBindings.findChildViewById(rootView, id);
      if (avatarRiv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // Reached only after avatar_riv and back_iv were found; if this lookup fails, id names
      // recycler_view_pager in the error.
      id = R.id.recycler_view_pager;
      RecyclerViewPager recyclerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPager == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // The cast requires the outer element to stay a LinearLayout.
      return new UserLevelHomeActBinding((LinearLayout) rootView, avatarRiv, backIv,
          recyclerViewPager, topRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
