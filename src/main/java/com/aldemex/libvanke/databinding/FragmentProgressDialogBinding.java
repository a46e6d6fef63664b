/*
 * Binds a layout whose LinearLayout root holds a ProgressBar. inflate builds the views and passes
 * them to bind, which looks up the ProgressBar by id, throws a NullPointerException naming that id
 * if it is absent, and otherwise returns a holder with final fields.
 */
package com.aldemex.libvanke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class FragmentProgressDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same LinearLayout as rootView; the layout root is exposed under this second
   * name.
   */
  @NonNull
  public final LinearLayout root;

  public FragmentProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so attaching happens in exactly one place, just
    // below.
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.h;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root view is itself the bound root, so no lookup is needed and this reference can
      // never be missing.
      LinearLayout root = (LinearLayout) rootView;

      return new FragmentProgressDialogBinding((LinearLayout) rootView, progressBar, root);
    }
    // Only the ProgressBar lookup can fail, so id is always R.id.h at this point, and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
