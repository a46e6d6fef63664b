/*
 * Gives typed access to the views of the act_mine_invite_regist_create layout, so callers need no
 * findViewById calls of their own. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up seven child views by id in a fixed order and hands them, with the root, to
 * the constructor. Every field is final and set once there, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.VsEditText;

/**
 * getRoot returns the same CoordinatorLayout object that bind received, so the whole screen can be
 * handed to an activity or parent through the ViewBinding interface.
 */
public final class ActMineInviteRegistCreateBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout roleLayout;

  @NonNull
  public final RadioButton relativesRadio;

  @NonNull
  public final RadioButton renterRadio;

  @NonNull
  public final RadioGroup userRoleGroup;

  /**
   * VsEditText is the app's own widget; findChildViewById returns a generic type, so the view
   * found under tilMobile is cast to VsEditText where it is assigned in bind.
   */
  @NonNull
  public final VsEditText mobileInput;

  @NonNull
  public final TextView houseNameText;

  @NonNull
  public final TextView testGoText;

  public ActMineInviteRegistCreateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout roleLayout, @NonNull RadioButton relativesRadio,
      @NonNull RadioButton renterRadio, @NonNull RadioGroup userRoleGroup,
      @NonNull VsEditText mobileInput, @NonNull TextView houseNameText,
      @NonNull TextView testGoText) {
    this.rootView = rootView;
    this.roleLayout = roleLayout;
    this.relativesRadio = relativesRadio;
    this.renterRadio = renterRadio;
    this.userRoleGroup = userRoleGroup;
    this.mobileInput = mobileInput;
    this.houseNameText = houseNameText;
    this.testGoText = testGoText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMineInviteRegistCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMineInviteRegistCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, and attachToRoot is
    // false so attaching happens only in the step below.
    View root = inflater.inflate(R.layout.act_mine_invite_regist_create, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMineInviteRegistCreateBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // Each lookup sets id before it searches, so a break out of this block leaves id naming the
    // view that failed, and none of the later lookups run.
    missingId: {
      id = R.id.llRole;
      LinearLayout roleLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleLayout == null) {
        break missingId;
      }

      id = R.id.rbRelatives;
      RadioButton relativesRadio = ViewBindings.findChildViewById(rootView, id);
      if (relativesRadio == null) {
        break missingId;
      }

      id = R.id.rbRenter;
      RadioButton renterRadio = ViewBindings.findChildViewById(rootView, id);
      if (renterRadio == null) {
        break missingId;
      }

      id = R.id.rgUserRole;
      RadioGroup userRoleGroup = ViewBindings.findChildViewById(rootView, id);
      if (userRoleGroup == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      VsEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.tvMineInviteHouseName;
      TextView houseNameText = ViewBindings.findChildViewById(rootView, id);
      if (houseNameText == null) {
        break missingId;
      }

      id = R.id.tvTestGo;
      TextView testGoText = ViewBindings.findChildViewById(rootView, id);
      if (testGoText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; a root of any other type raises
      // ClassCastException here.
      return new ActMineInviteRegistCreateBinding((CoordinatorLayout) rootView, roleLayout,
          relativesRadio, renterRadio, userRoleGroup, mobileInput, houseNameText, testGoText);
    }
    // Example: if llRole, rbRelatives and rbRenter are found but rgUserRole is not, id still holds
    // R.id.rgUserRole, and the message ends with that id's full resource name, in the form
    // package:id/rgUserRole.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
