/*
 * Binds a layout with a LinearLayout root to its ImageView and TextView children. inflate creates
 * the views and passes them to bind, which looks up the ImageView and then the TextView by id.
 * bind returns a holder with all three references set, or throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.aldemex.libvanke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ToastWithImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Takes the views as given without checks; bind is what guarantees they are non-null.
   */
  public ToastWithImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below rather than to the inflater, so both paths
    // build the binding the same way.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastWithImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.c;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.f;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout root to be a LinearLayout.
      return new ToastWithImageBinding((LinearLayout) rootView, imageView, textView);
    }
    // id holds the failed lookup: R.id.c if the ImageView is absent, otherwise R.id.f for the
    // missing TextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
