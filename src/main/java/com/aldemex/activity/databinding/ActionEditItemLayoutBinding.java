/*
 * Wraps an already-inflated view and exposes three of its descendants, an ImageView, an EditText
 * and a TextView, as final fields. There is no inflate method here, so the caller inflates the
 * root elsewhere and passes it to bind, which finds each child by ID and builds the object only if
 * all three are present.
 */
package com.aldemex.activity.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActionEditItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView labelTv;

  public ActionEditItemLayoutBinding(@NonNull View rootView, @NonNull ImageView addImg,
      @NonNull EditText edit, @NonNull TextView labelTv) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.edit = edit;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionEditItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the view that was not found,
    // e.g. if the EditText is missing, id equals R.id.edit when control reaches the throw.
    missingId: {
      id = R.id.add_img;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      return new ActionEditItemLayoutBinding(rootView, addImg, edit, labelTv);
    }
    // getResourceName expands the integer ID to its "package:type/entry" name, so the message
    // identifies the exact ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
