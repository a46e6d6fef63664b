/*
 * Wraps the act_invitation layout: a RelativeLayout root with five TextViews and one LinearLayout
 * exposed as final fields. inflate creates the tree, optionally adds it to a parent, and passes
 * the root to bind. bind looks up the six children by id in a fixed order and throws at the first
 * one missing, so a returned binding always has all six views.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActInvitationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView acceptInvitationTv;

  @NonNull
  public final TextView houseTv;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView projectTv;

  @NonNull
  public final TextView titleTv;

  /**
   * This is a plain holder that assigns each argument to its field. Nothing here checks for null,
   * so direct callers must supply real views themselves.
   */
  public ActInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acceptInvitationTv, @NonNull TextView houseTv,
      @NonNull LinearLayout nameLl, @NonNull TextView nameTv, @NonNull TextView projectTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.acceptInvitationTv = acceptInvitationTv;
    this.houseTv = houseTv;
    this.nameLl = nameLl;
    this.nameTv = nameTv;
    this.projectTv = projectTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent contribute layout params without adding
    // the view yet. The explicit addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInvitationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The six lookups, accept_invitation_tv, house_tv, name_ll, name_tv, project_tv and title_tv,
    // each search the root's descendants at any depth, so nested views are found too. The first
    // lookup that returns null ends the block with id set to that view's id.
    missingId: {
      id = R.id.accept_invitation_tv;
      TextView acceptInvitationTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptInvitationTv == null) {
        break missingId;
      }

      id = R.id.house_tv;
      TextView houseTv = ViewBindings.findChildViewById(rootView, id);
      if (houseTv == null) {
        break missingId;
      }

      id = R.id.name_ll;
      // The name_ll view must be a LinearLayout. A view of another class under this id fails on
      // assignment with ClassCastException rather than being reported as missing.
      LinearLayout nameLl = ViewBindings.findChildViewById(rootView, id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.project_tv;
      TextView projectTv = ViewBindings.findChildViewById(rootView, id);
      if (projectTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a RelativeLayout for the
      // cast.
      return new ActInvitationBinding((RelativeLayout) rootView, acceptInvitationTv, houseTv,
          nameLl, nameTv, projectTv, titleTv);
    }
    // For example, if only title_tv is absent, the five earlier lookups pass and the message ends
    // with the resource name of title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
