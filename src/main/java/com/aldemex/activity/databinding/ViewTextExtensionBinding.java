/*
 * Binds the view_text_extension layout, a LinearLayout root holding an avatar view and a
 * NoneInputEditText. inflate builds the tree and passes the root to bind, which requires both
 * children by id and otherwise throws naming the missing one.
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
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.module.community.widget.EditorExtension.NoneInputEditText;

public final class ViewTextExtensionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZZEAvatarView commentAvatar;

  @NonNull
  public final NoneInputEditText commentEdit;

  public ViewTextExtensionBinding(@NonNull LinearLayout rootView,
      @NonNull ZZEAvatarView commentAvatar, @NonNull NoneInputEditText commentEdit) {
    this.rootView = rootView;
    this.commentAvatar = commentAvatar;
    this.commentEdit = commentEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the inflated LinearLayout because attachToRoot is false; a true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_text_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextExtensionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The avatar id is checked first, so if both children are absent the error names
      // comment_avatar_zav.
      id = R.id.comment_avatar_zav;
      ZZEAvatarView commentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.comment_edit;
      NoneInputEditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root element is
      // of another type.
      return new ViewTextExtensionBinding((LinearLayout) rootView, commentAvatar, commentEdit);
    }
    // Reached only through a break, when id holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
