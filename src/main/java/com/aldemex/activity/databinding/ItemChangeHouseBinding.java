/*
 * Gives typed access to the views of the item_change_house layout: an arrow icon, a selection
 * checkbox, several text views, a side container and a role button. Either inflate overload
 * creates the layout and passes its root to bind. bind finds every child by id and only then calls
 * the constructor. bind can also be called on its own for a view inflated elsewhere. Fields are
 * assigned once and never change, and bind throws rather than return a binding with any view
 * missing.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class ItemChangeHouseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final CheckBox iconSelect;

  @NonNull
  public final TextView isCurrentHouseTv;

  @NonNull
  public final LinearLayout rightFl;

  @NonNull
  public final QMUIRoundButton roleRBtn;

  @NonNull
  public final TextView textSub;

  @NonNull
  public final TextView textTitle;

  public ItemChangeHouseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconArrow,
      @NonNull CheckBox iconSelect, @NonNull TextView isCurrentHouseTv, @NonNull LinearLayout rightFl,
      @NonNull QMUIRoundButton roleRBtn, @NonNull TextView textSub, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.iconSelect = iconSelect;
    this.isCurrentHouseTv = isCurrentHouseTv;
    this.rightFl = rightFl;
    this.roleRBtn = roleRBtn;
    this.textSub = textSub;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind cast to ConstraintLayout; the narrowed return type lets callers
    // use it as one without casting.
    return rootView;
  }

  @NonNull
  public static ItemChangeHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached, so the caller has
    // to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item root rather than the
    // parent. Attaching is done below, and if attachToParent is true with a null parent, it fails
    // there with NullPointerException.
    View root = inflater.inflate(R.layout.item_change_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeHouseBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.icon_select;
      CheckBox iconSelect = ViewBindings.findChildViewById(rootView, id);
      if (iconSelect == null) {
        break missingId;
      }

      id = R.id.isCurrentHouseTv;
      TextView isCurrentHouseTv = ViewBindings.findChildViewById(rootView, id);
      if (isCurrentHouseTv == null) {
        break missingId;
      }

      id = R.id.right_fl;
      LinearLayout rightFl = ViewBindings.findChildViewById(rootView, id);
      if (rightFl == null) {
        break missingId;
      }

      id = R.id.roleRBtn;
      QMUIRoundButton roleRBtn = ViewBindings.findChildViewById(rootView, id);
      if (roleRBtn == null) {
        break missingId;
      }

      id = R.id.text_sub;
      TextView textSub = ViewBindings.findChildViewById(rootView, id);
      if (textSub == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemChangeHouseBinding((ConstraintLayout) rootView, iconArrow, iconSelect,
          isCurrentHouseTv, rightFl, roleRBtn, textSub, textTitle);
    }
    // id still holds the first id whose lookup failed. For example, with both text_sub and
    // text_title absent, only text_sub is reported, as a name of the form package:id/text_sub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
