/*
 * Binds the fragment_six_home layout, a RelativeLayout root holding a content LinearLayout, two
 * QMUI radius images, two QMUI round buttons, a login-tips RelativeLayout and a
 * ShakeSmartRefreshLayout. inflate creates the tree, and bind walks the seven ids in a fixed
 * order. bind stops at the first id it cannot find and throws. When all are found they go to the
 * constructor, and the binding keeps them as final fields. The layout's ids mix camel case and
 * underscore styles, so each lookup uses the exact id written in bind.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;

public final class FragmentSixHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final QMUIRadiusImageView2 headImage;

  @NonNull
  public final QMUIRoundButton loginBtn;

  /**
   * A RelativeLayout child distinct from rootView, though both share the same type.
   */
  @NonNull
  public final RelativeLayout loginTipsLayout;

  /**
   * Typed as the app's ShakeSmartRefreshLayout, so the view with id refreshLayout must be that
   * class.
   */
  @NonNull
  public final ShakeSmartRefreshLayout refreshLayout;

  @NonNull
  public final QMUIRadiusImageView2 scanImage;

  @NonNull
  public final QMUIRoundButton streetBtn;

  public FragmentSixHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull QMUIRadiusImageView2 headImage,
      @NonNull QMUIRoundButton loginBtn, @NonNull RelativeLayout loginTipsLayout,
      @NonNull ShakeSmartRefreshLayout refreshLayout, @NonNull QMUIRadiusImageView2 scanImage,
      @NonNull QMUIRoundButton streetBtn) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headImage = headImage;
    this.loginBtn = loginBtn;
    this.loginTipsLayout = loginTipsLayout;
    this.refreshLayout = refreshLayout;
    this.scanImage = scanImage;
    this.streetBtn = streetBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSixHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSixHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, and parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_six_home, parent, false);
    // When this is true, parent cannot be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSixHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the listed order; whichever is first to return null ends the block with id
    // still set to it.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headImage;
      QMUIRadiusImageView2 headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.login_btn;
      QMUIRoundButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // Example: with contentLayout, headImage and login_btn present but login_tips_layout absent,
      // the break happens here, the last three ids go unchecked and the message names
      // login_tips_layout.
      id = R.id.login_tips_layout;
      RelativeLayout loginTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTipsLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      ShakeSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scanImage;
      QMUIRadiusImageView2 scanImage = ViewBindings.findChildViewById(rootView, id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.streetBtn;
      QMUIRoundButton streetBtn = ViewBindings.findChildViewById(rootView, id);
      if (streetBtn == null) {
        break missingId;
      }

      // Reached only after all seven children were found; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new FragmentSixHomeBinding((RelativeLayout) rootView, contentLayout, headImage,
          loginBtn, loginTipsLayout, refreshLayout, scanImage, streetBtn);
    }
    // Gives the failed id's resource name to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
