/*
 * Gives typed access to the act_login layout, whose root is a NestedScrollView containing a login
 * TextView and two VsEditText fields. inflate builds the tree and passes the root to bind, which
 * looks up the three children by id. The scroll view is not looked up, because it is the root
 * itself. Construction fails with an exception naming the first view not found.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.VsEditText;

public final class ActLoginBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView loginButton;

  /**
   * Holds the same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final VsEditText passwordVsEditText;

  @NonNull
  public final VsEditText phoneVsEditText;

  public ActLoginBinding(@NonNull NestedScrollView rootView, @NonNull TextView loginButton,
      @NonNull NestedScrollView scrollView, @NonNull VsEditText passwordVsEditText,
      @NonNull VsEditText phoneVsEditText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.scrollView = scrollView;
    this.passwordVsEditText = passwordVsEditText;
    this.phoneVsEditText = phoneVsEditText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater, and the parent only supplies layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If loginButton is found but passwordVsEditText is not, the block ends with id equal to
    // R.id.passwordVsEditText, and phoneVsEditText is never searched.
    missingId: {
      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their subtrees, not the root
      // itself. The scroll view is therefore taken by casting the root, and this cast throws if
      // the root is not a NestedScrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.passwordVsEditText;
      VsEditText passwordVsEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordVsEditText == null) {
        break missingId;
      }

      id = R.id.phoneVsEditText;
      VsEditText phoneVsEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneVsEditText == null) {
        break missingId;
      }

      // rootView and scrollView end up referring to the same NestedScrollView.
      return new ActLoginBinding((NestedScrollView) rootView, loginButton, scrollView,
          passwordVsEditText, phoneVsEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
