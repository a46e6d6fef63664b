/*
 * Binds each phone-select list row to a holder with its phone text and status image. inflate
 * creates the row and hands it to bind, which looks up the two children in a fixed order. The
 * holder is built only when both children exist; otherwise bind throws with the name of the
 * missing one.
 */
package com.aldemex.activity.databinding;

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

public final class ActPhoneSelectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final ImageView statusImageView;

  public ActPhoneSelectItemBinding(@NonNull LinearLayout root, @NonNull TextView phoneTextView,
      @NonNull ImageView statusImageView) {
    this.root = root;
    this.phoneTextView = phoneTextView;
    this.statusImageView = statusImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActPhoneSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPhoneSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, because addView below is called on it.
    View root = inflater.inflate(R.layout.act_phone_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPhoneSelectItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      // The status image is looked up only after the phone text is found. If both are missing, id
      // is still R.id.phoneTextView at the break, so only that id is reported.
      id = R.id.status_iv;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      return new ActPhoneSelectItemBinding((LinearLayout) rootView, phoneTextView,
          statusImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
