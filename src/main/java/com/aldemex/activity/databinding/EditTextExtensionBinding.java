/*
 * Binds edit_text_extension, whose RelativeLayout root holds an avatar view and a comment
 * EditText. It also holds container layouts for the comment, extra content and send area, a plain
 * View with id line, and a send text. bind takes the root itself as bottomView, then resolves the
 * seven child ids in order and builds the binding only when all are present. A missing child stops
 * the chain and raises a NullPointerException naming that child's resource id; both inflate
 * overloads lead into bind.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;

public final class EditTextExtensionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final ZZEAvatarView commentAvatarZav;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final LinearLayout extra;

  /**
   * Typed as a plain View because bind looks it up without a cast, so a view of any class with
   * this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView send;

  @NonNull
  public final LinearLayout sendLl;

  public EditTextExtensionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull ZZEAvatarView commentAvatarZav,
      @NonNull EditText commentEdit, @NonNull LinearLayout commentLl, @NonNull LinearLayout extra,
      @NonNull View line, @NonNull TextView send, @NonNull LinearLayout sendLl) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.commentAvatarZav = commentAvatarZav;
    this.commentEdit = commentEdit;
    this.commentLl = commentLl;
    this.extra = extra;
    this.line = line;
    this.send = send;
    this.sendLl = sendLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the generated layout parameters. The conditional addView does the
    // attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_text_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextExtensionBinding bind(@NonNull View rootView) {
    // The root view doubles as the bottom view
    RelativeLayout bottomView = (RelativeLayout) rootView;
    // id tracks the first view that could not be found
    int id = R.id.comment_avatar_zav;
    // The RelativeLayout cast above has already run, so a root of another type throws a
    // ClassCastException before any child is looked up.
    ZZEAvatarView commentAvatarZav = (ZZEAvatarView) ViewBindings.findChildViewById(rootView,
        R.id.comment_avatar_zav);
    if (commentAvatarZav != null) {
      id = R.id.comment_edit;
      EditText commentEdit = (EditText) ViewBindings.findChildViewById(rootView,
          R.id.comment_edit);
      if (commentEdit != null) {
        id = R.id.comment_ll;
        LinearLayout commentLl = (LinearLayout) ViewBindings.findChildViewById(rootView,
            R.id.comment_ll);
        if (commentLl != null) {
          id = R.id.extra;
          LinearLayout extra = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.extra);
          if (extra != null) {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, R.id.line);
            if (line != null) {
              id = R.id.send;
              TextView send = (TextView) ViewBindings.findChildViewById(rootView, R.id.send);
              if (send != null) {
                id = R.id.send_ll;
                LinearLayout sendLl = (LinearLayout) ViewBindings.findChildViewById(rootView,
                    R.id.send_ll);
                if (sendLl != null) {
                  return new EditTextExtensionBinding((RelativeLayout) rootView, bottomView,
                      commentAvatarZav, commentEdit, commentLl, extra, line, send, sendLl);
                }
              }
            }
          }
        }
      }
    }
    // Example: with the avatar, comment edit, comment container and extra found but line missing,
    // id is line. The message names it, and send and send_ll are skipped.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
