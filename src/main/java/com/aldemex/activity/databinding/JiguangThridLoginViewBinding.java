/*
 * Binds the jiguang_thrid_login_view layout, whose ConstraintLayout root holds a single TextView,
 * text_other. The inflate overloads create the view tree and pass it to bind. bind resolves
 * text_other and throws a NullPointerException naming the id if it is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class JiguangThridLoginViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textOther;

  public JiguangThridLoginViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textOther) {
    this.rootView = rootView;
    this.textOther = textOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiguangThridLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiguangThridLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params but is attached to only when attachToParent is true, and then
    // it must not be null.
    View root = inflater.inflate(R.layout.jiguang_thrid_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiguangThridLoginViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_other;
      TextView textOther = ViewBindings.findChildViewById(rootView, id);
      if (textOther == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast after text_other was
      // found.
      return new JiguangThridLoginViewBinding((ConstraintLayout) rootView, textOther);
    }
    // Reached only when text_other was missing, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
