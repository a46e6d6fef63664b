/*
 * Binds the fragment_base_co_nav layout: a WindowInsetLinearLayout root with a title bar, a left
 * action icon inside its own FrameLayout, a right button, right text, a ZTitleView and a content
 * FrameLayout. inflate creates the tree and delegates to bind. bind finds the seven children by id
 * in a fixed order and throws, naming the first id absent. The ids match those of the base nav
 * binding except that common_title_tv is not looked up.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.WindowInsetLinearLayout;
import com.aldemex.activity.common.widget.view.ZTitleView;

public final class FragmentBaseCoNavBinding implements ViewBinding {
  @NonNull
  public final WindowInsetLinearLayout rootView;

  @NonNull
  public final ImageView actionLeftIcon;

  @NonNull
  public final QMUIRoundButton rightButton;

  /**
   * Held separately from actionLeftIcon; both come from independent id lookups, so the layout must
   * define both action_left and layout_action_left.
   */
  @NonNull
  public final FrameLayout actionLeftLayout;

  /**
   * A FrameLayout found under the root by the id layout_content.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ZTitleView titleView;

  public FragmentBaseCoNavBinding(@NonNull WindowInsetLinearLayout rootView,
      @NonNull ImageView actionLeftIcon, @NonNull QMUIRoundButton rightButton,
      @NonNull FrameLayout actionLeftLayout, @NonNull FrameLayout contentLayout,
      @NonNull ConstraintLayout titleBarLayout, @NonNull TextView rightText,
      @NonNull ZTitleView titleView) {
    this.rootView = rootView;
    this.actionLeftIcon = actionLeftIcon;
    this.rightButton = rightButton;
    this.actionLeftLayout = actionLeftLayout;
    this.contentLayout = contentLayout;
    this.titleBarLayout = titleBarLayout;
    this.rightText = rightText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public WindowInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseCoNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseCoNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the root returned is the layout root that bind casts, not
    // the parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_base_co_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseCoNavBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    // The order is action_left, btn_right, layout_action_left, layout_content, layout_title_bar,
    // text_right, zTitle. For example, with both text_right and zTitle missing, the message names
    // text_right.
    missingId: {
      id = R.id.action_left;
      ImageView actionLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftIcon == null) {
        break missingId;
      }

      id = R.id.btn_right;
      QMUIRoundButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.layout_action_left;
      FrameLayout actionLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftLayout == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      ConstraintLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The field is titleView but the id is zTitle, and errors show the id.
      id = R.id.zTitle;
      ZTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast runs after all lookups succeed, so a root of another type fails with
      // ClassCastException rather than NullPointerException.
      return new FragmentBaseCoNavBinding((WindowInsetLinearLayout) rootView, actionLeftIcon,
          rightButton, actionLeftLayout, contentLayout, titleBarLayout, rightText, titleView);
    }
    // Produces the package:id/entry name, e.g. com.aldemex.activity:id/layout_title_bar, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
