/*
 * Binds the password input layout, a LinearLayout root holding one VsEditText, passwordVet.
 * inflate builds R.layout.password_input_layout and defers to bind. bind throws
 * NullPointerException naming password_vet when that child is absent, so a returned binding always
 * has it.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.VsEditText;

public final class PasswordInputLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VsEditText passwordVet;

  public PasswordInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VsEditText passwordVet) {
    this.rootView = rootView;
    this.passwordVet = passwordVet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching is done separately below.
    View root = inflater.inflate(R.layout.password_input_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordInputLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // With a single lookup, a break here always leaves id as R.id.password_vet.
    missingId: {
      id = R.id.password_vet;
      // A view with this id that is not a VsEditText fails here with ClassCastException.
      VsEditText passwordVet = ViewBindings.findChildViewById(rootView, id);
      if (passwordVet == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PasswordInputLayoutBinding((LinearLayout) rootView, passwordVet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
