/*
 * Binds the layout_bottom_add_invite_code layout, a LinearLayout root with an ImageButton
 * imageBtnAddHouse and a TextView textView. inflate builds the tree and hands it to bind, which
 * looks up the two children in order and returns them together with the root. inviteCodeLayout is
 * the root under a second name, not a looked-up child.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class LayoutBottomAddInviteCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton addHouseButton;

  /**
   * Refers to the same view as rootView, set from one cast in bind.
   */
  @NonNull
  public final LinearLayout inviteCodeLayout;

  @NonNull
  public final TextView infoText;

  public LayoutBottomAddInviteCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addHouseButton, @NonNull LinearLayout inviteCodeLayout,
      @NonNull TextView infoText) {
    this.rootView = rootView;
    this.addHouseButton = addHouseButton;
    this.inviteCodeLayout = inviteCodeLayout;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomAddInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomAddInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_add_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomAddInviteCodeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageBtnAddHouse;
      ImageButton addHouseButton = ViewBindings.findChildViewById(rootView, id);
      if (addHouseButton == null) {
        break missingId;
      }

      // Casting the root here means a root of another type throws ClassCastException before the
      // textView lookup, even if textView is also absent.
      LinearLayout inviteCodeLayout = (LinearLayout) rootView;

      id = R.id.textView;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      return new LayoutBottomAddInviteCodeBinding((LinearLayout) rootView, addHouseButton,
          inviteCodeLayout, infoText);
    }
    // Reached when imageBtnAddHouse or textView is absent. id still holds whichever was checked
    // last, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
