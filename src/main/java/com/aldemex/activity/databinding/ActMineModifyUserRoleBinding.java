/*
 * Turns the act_mine_modify_user_role layout into a holder of typed view references. Either
 * inflate method builds the view tree and passes its root to bind. bind looks up each required
 * child by id and then calls the constructor, or throws if any child is missing. The
 * CoordinatorLayout root and seven children are final fields, set once, so callers read views from
 * the binding instead of calling findViewById again.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ActMineModifyUserRoleBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarImageView;

  @NonNull
  public final LinearLayout llRoleName;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RadioButton rbOwner;

  @NonNull
  public final RadioButton rbRelatives;

  @NonNull
  public final RadioButton rbRenter;

  /**
   * The three RadioButtons are separate fields from the RadioGroup. bind checks that each one
   * exists under the root, but it does not check that they sit inside rgUserRole.
   */
  @NonNull
  public final RadioGroup rgUserRole;

  /**
   * Stores the references without checking them, so a caller that skips bind must supply views
   * that belong together.
   */
  public ActMineModifyUserRoleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull QMUIRadiusImageView2 avatarImageView, @NonNull LinearLayout llRoleName,
      @NonNull TextView nameTv, @NonNull RadioButton rbOwner, @NonNull RadioButton rbRelatives,
      @NonNull RadioButton rbRenter, @NonNull RadioGroup rgUserRole) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.llRoleName = llRoleName;
    this.nameTv = nameTv;
    this.rbOwner = rbOwner;
    this.rbRelatives = rbRelatives;
    this.rbRenter = rbRenter;
    this.rgUserRole = rgUserRole;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMineModifyUserRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMineModifyUserRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching here would make
    // the inflater return the parent rather than the layout root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.act_mine_modify_user_role, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMineModifyUserRoleBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id whose lookup failed.
    int id;
    // Any failed lookup jumps straight to the error path below. Reaching the return means all
    // seven views were found.
    missingId: {
      id = R.id.avatarImageView;
      // findChildViewById returns null when nothing under rootView has this id.
      QMUIRadiusImageView2 avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.llRoleName;
      LinearLayout llRoleName = ViewBindings.findChildViewById(rootView, id);
      if (llRoleName == null) {
        break missingId;
      }

      // The field nameTv is bound to R.id.name_tv, so the layout must be searched by that id
      // rather than by the field name.
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rbOwner;
      RadioButton rbOwner = ViewBindings.findChildViewById(rootView, id);
      if (rbOwner == null) {
        break missingId;
      }

      id = R.id.rbRelatives;
      RadioButton rbRelatives = ViewBindings.findChildViewById(rootView, id);
      if (rbRelatives == null) {
        break missingId;
      }

      id = R.id.rbRenter;
      RadioButton rbRenter = ViewBindings.findChildViewById(rootView, id);
      if (rbRenter == null) {
        break missingId;
      }

      id = R.id.rgUserRole;
      RadioGroup rgUserRole = ViewBindings.findChildViewById(rootView, id);
      if (rgUserRole == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind is given a root that is not a
      // CoordinatorLayout.
      return new ActMineModifyUserRoleBinding((CoordinatorLayout) rootView, avatarImageView,
          llRoleName, nameTv, rbOwner, rbRelatives, rbRenter, rgUserRole);
    }
    // Only the first missing view is reported. For example, if llRoleName and rbOwner are both
    // absent, id still holds R.id.llRoleName, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
