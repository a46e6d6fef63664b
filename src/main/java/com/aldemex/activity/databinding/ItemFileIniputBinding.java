/*
 * Binds the item_file_iniput layout: a ConstraintLayout root holding fileIcon, textName and
 * textSize. inflate creates the tree and forwards its root to bind. bind looks up the three
 * children in that order and builds the binding only after all are found. The first missing one is
 * reported by resource name in a NullPointerException.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ItemFileIniputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSize;

  /**
   * Stores the given views as they are; the presence checks happen only in bind.
   */
  public ItemFileIniputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fileIcon,
      @NonNull TextView textName, @NonNull TextView textSize) {
    this.rootView = rootView;
    this.fileIcon = fileIcon;
    this.textName = textName;
    this.textSize = textSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileIniputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and its XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileIniputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses parent for LayoutParams; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_file_iniput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileIniputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be reported by name.
    int id;
    missingId: {
      // file_icon, text_name and text_size are the layout ids; the fields are their camel-case
      // forms.
      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_size;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; another root type throws
      // ClassCastException after the children were found.
      return new ItemFileIniputBinding((ConstraintLayout) rootView, fileIcon, textName, textSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
