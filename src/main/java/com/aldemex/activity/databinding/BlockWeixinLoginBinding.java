/*
 * Holds typed references to the block_weixin_login layout: an image view, an inner LinearLayout,
 * and the root LinearLayout stored under two names. inflate creates the views and hands them to
 * bind. bind requires ivWXLogin and llOtherWayLoginIconFather to be present before it builds the
 * binding.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class BlockWeixinLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView wxLoginIcon;

  @NonNull
  public final LinearLayout otherWayLoginIconLayout;

  /**
   * Holds the same object as rootView. bind assigns both from the root it receives.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public BlockWeixinLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView wxLoginIcon,
      @NonNull LinearLayout otherWayLoginIconLayout, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.wxLoginIcon = wxLoginIcon;
    this.otherWayLoginIconLayout = otherWayLoginIconLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockWeixinLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockWeixinLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the inflated root. The optional addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.block_weixin_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockWeixinLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // ivWXLogin is looked up before llOtherWayLoginIconFather. If both are missing, only ivWXLogin
    // is named in the error.
    missingId: {
      id = R.id.ivWXLogin;
      ImageView wxLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginIcon == null) {
        break missingId;
      }

      id = R.id.llOtherWayLoginIconFather;
      LinearLayout otherWayLoginIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherWayLoginIconLayout == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException and not the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new BlockWeixinLoginBinding((LinearLayout) rootView, wxLoginIcon,
          otherWayLoginIconLayout, rootLayout);
    }
    // Looks up the resource name for whichever of the two ids failed, so the exception reads as a
    // name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
