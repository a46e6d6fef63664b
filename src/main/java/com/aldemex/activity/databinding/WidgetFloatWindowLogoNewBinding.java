/*
 * Gives typed access to thirteen views of the widget_float_window_logo_new layout, whose root is a
 * ConstraintLayout. The views come in left and right copies of a back item, a close item and a
 * content row, plus icons, three part containers, a logo and a text. Both inflate overloads build
 * the tree and pass its root to bind. bind checks the thirteen ids one after another and either
 * returns a complete binding or throws on the first id it cannot find. A binding is never partly
 * filled: every field is set once in the constructor.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class WidgetFloatWindowLogoNewBinding implements ViewBinding {
  /**
   * Top view and the value of getRoot; it is not looked up by id but cast from the view handed to
   * bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The left and right copies are separate views with separate ids, so changing one side's text
   * leaves the other unchanged.
   */
  @NonNull
  public final TextView backItemLeft;

  @NonNull
  public final TextView backItemRight;

  @NonNull
  public final FrameLayout closeItemLeft;

  @NonNull
  public final FrameLayout closeItemRight;

  @NonNull
  public final LinearLayout contentLeft;

  @NonNull
  public final LinearLayout contentRight;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final LinearLayout leftPart;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout middlePart;

  @NonNull
  public final LinearLayout rightPart;

  @NonNull
  public final TextView text;

  /**
   * Parameters follow the order in which bind finds the views, alphabetical by id, so a new view
   * must be added in the same place here, in the fields and in the call at the end of bind.
   */
  public WidgetFloatWindowLogoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backItemLeft, @NonNull TextView backItemRight,
      @NonNull FrameLayout closeItemLeft, @NonNull FrameLayout closeItemRight,
      @NonNull LinearLayout contentLeft, @NonNull LinearLayout contentRight,
      @NonNull ImageView icon, @NonNull ImageView iconLeft, @NonNull LinearLayout leftPart,
      @NonNull ImageView logo, @NonNull RelativeLayout middlePart, @NonNull LinearLayout rightPart,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.backItemLeft = backItemLeft;
    this.backItemRight = backItemRight;
    this.closeItemLeft = closeItemLeft;
    this.closeItemRight = closeItemRight;
    this.contentLeft = contentLeft;
    this.contentRight = contentRight;
    this.icon = icon;
    this.iconLeft = iconLeft;
    this.leftPart = leftPart;
    this.logo = logo;
    this.middlePart = middlePart;
    this.rightPart = rightPart;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFloatWindowLogoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFloatWindowLogoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; the parent, when given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.widget_float_window_logo_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here before any lookup is done.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFloatWindowLogoNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    // The ids are tried in a fixed order and the first miss wins, so the reported view depends on
    // this order rather than on its place in the layout.
    missingId: {
      // Lookups search below the given root, so each of these views must be inside the root and
      // not the root itself.
      id = R.id.back_item_left;
      TextView backItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (backItemLeft == null) {
        break missingId;
      }

      id = R.id.back_item_right;
      TextView backItemRight = ViewBindings.findChildViewById(rootView, id);
      if (backItemRight == null) {
        break missingId;
      }

      id = R.id.close_item_left;
      FrameLayout closeItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (closeItemLeft == null) {
        break missingId;
      }

      id = R.id.close_item_right;
      FrameLayout closeItemRight = ViewBindings.findChildViewById(rootView, id);
      if (closeItemRight == null) {
        break missingId;
      }

      id = R.id.content_left;
      LinearLayout contentLeft = ViewBindings.findChildViewById(rootView, id);
      if (contentLeft == null) {
        break missingId;
      }

      id = R.id.content_right;
      LinearLayout contentRight = ViewBindings.findChildViewById(rootView, id);
      if (contentRight == null) {
        break missingId;
      }

      // Both icon and icon_left must be present; a layout that has only one of them fails at the
      // first one missing.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.left_part;
      LinearLayout leftPart = ViewBindings.findChildViewById(rootView, id);
      if (leftPart == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.middle_part;
      RelativeLayout middlePart = ViewBindings.findChildViewById(rootView, id);
      if (middlePart == null) {
        break missingId;
      }

      id = R.id.right_part;
      LinearLayout rightPart = ViewBindings.findChildViewById(rootView, id);
      if (rightPart == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // By this point all thirteen views were found; the cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new WidgetFloatWindowLogoNewBinding((ConstraintLayout) rootView, backItemLeft,
          backItemRight, closeItemLeft, closeItemRight, contentLeft, contentRight, icon, iconLeft,
          leftPart, logo, middlePart, rightPart, text);
    }
    // For example, if right_part and text are both missing, the loop stops at right_part and the
    // message names it, since text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
