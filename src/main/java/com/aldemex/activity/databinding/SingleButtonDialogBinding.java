/*
 * Binds R.layout.single_button_dialog, a LinearLayout root with one Button, fineBtn. inflate
 * builds the tree and passes it to bind, which fails with the id's resource name when the button
 * is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class SingleButtonDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button fineBtn;

  public SingleButtonDialogBinding(@NonNull LinearLayout rootView, @NonNull Button fineBtn) {
    this.rootView = rootView;
    this.fineBtn = fineBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static SingleButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only shapes layout params unless attachToParent is true; then addView is
   * called on it, so it must not be null.
   */
  @NonNull
  public static SingleButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_button_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleButtonDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // There is only one lookup, so whenever this block is left by break, id holds R.id.fine_btn.
    missingId: {
      id = R.id.fine_btn;
      Button fineBtn = ViewBindings.findChildViewById(rootView, id);
      if (fineBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SingleButtonDialogBinding((LinearLayout) rootView, fineBtn);
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
