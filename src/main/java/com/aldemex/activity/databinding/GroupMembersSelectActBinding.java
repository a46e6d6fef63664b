/*
 * Binds the group_members_select_act layout: a RelativeLayout root holding a LinearLayout, a
 * TextView and a RecyclerView. bind finds them in the order button_ll, buttonTextView,
 * recycler_view and passes them with the cast root to the constructor. The first missing ID ends
 * binding with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class GroupMembersSelectActBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found from the root like every other field, so the binding records no parent-child relation
   * between this layout and buttonTextView.
   */
  @NonNull
  public final LinearLayout buttonLl;

  @NonNull
  public final TextView buttonTextView;

  @NonNull
  public final RecyclerView recyclerView;

  public GroupMembersSelectActBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonLl, @NonNull TextView buttonTextView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonLl = buttonLl;
    this.buttonTextView = buttonTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMembersSelectActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMembersSelectActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here; attaching happens in the next step
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.group_members_select_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMembersSelectActBinding bind(@NonNull View rootView) {
    int id;
    // For example, with button_ll present and buttonTextView missing, the second lookup breaks out
    // and id still holds R.id.buttonTextView for the message.
    missingId: {
      id = R.id.button_ll;
      LinearLayout buttonLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLl == null) {
        break missingId;
      }

      id = R.id.buttonTextView;
      TextView buttonTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException, even though all
      // three lookups succeeded.
      return new GroupMembersSelectActBinding((RelativeLayout) rootView, buttonLl, buttonTextView,
          recyclerView);
    }
    // getResourceName turns the failed ID into its full name, and the NullPointerException reports
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
