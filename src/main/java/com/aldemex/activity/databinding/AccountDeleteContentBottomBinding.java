/*
 * Binds a layout whose single required child is a content edit field of type AreaEditText, held
 * under a RelativeLayout root. bind throws a NullPointerException naming content_edit when that
 * view is absent, and otherwise casts the root and stores both in final fields.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.AreaEditText;

public final class AccountDeleteContentBottomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AreaEditText contentEdit;

  public AccountDeleteContentBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull AreaEditText contentEdit) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeleteContentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout params; attaching happens
   * through addView and needs a non-null parent.
   */
  @NonNull
  public static AccountDeleteContentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_delete_content_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDeleteContentBottomBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with that view's id in id.
    int id;
    missingId: {
      id = R.id.content_edit;
      AreaEditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view of the tree passed in is not a
      // RelativeLayout.
      return new AccountDeleteContentBottomBinding((RelativeLayout) rootView, contentEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
