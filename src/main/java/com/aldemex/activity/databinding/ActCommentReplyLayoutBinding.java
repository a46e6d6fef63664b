/*
 * Binds the comment reply layout: an EditorExtension editor and its LinearLayout root. bind looks
 * up only the editor by id. The second field is the root itself, so content_edit is the only id
 * that can be reported missing.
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
import com.aldemex.activity.module.community.widget.EditorExtension.EditorExtension;

public final class ActCommentReplyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditorExtension contentEdit;

  @NonNull
  public final LinearLayout layout;

  /**
   * When built through bind, rootView and layout receive the same object.
   */
  public ActCommentReplyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditorExtension contentEdit, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommentReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommentReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_comment_reply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommentReplyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_edit;
      EditorExtension contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      // There is no lookup here because the root is reused, so this step cannot fail for a missing
      // id. A root that is not a LinearLayout still throws ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      return new ActCommentReplyLayoutBinding((LinearLayout) rootView, contentEdit, layout);
    }
    // Reached only when content_edit is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
