/*
 * Gives typed access to the project_item layout: a RelativeLayout root plus two text views, an
 * image view and a linear layout found beneath it. inflate builds the view tree and delegates to
 * bind. bind resolves the four children and returns a binding only when all of them are present.
 * The container field is not a separate child but the root itself, so container and rootView refer
 * to one object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ProjectItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * Same object as rootView, so changes made through either reference act on the one root view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final LinearLayout rightPartLl;

  @NonNull
  public final TextView stageTextView;

  public ProjectItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentTv,
      @NonNull RelativeLayout container, @NonNull ImageView moreIv,
      @NonNull LinearLayout rightPartLl, @NonNull TextView stageTextView) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.container = container;
    this.moreIv = moreIv;
    this.rightPartLl = rightPartLl;
    this.stageTextView = stageTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is detached and has no layout params from a container; the
    // caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in addView below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.project_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so no id is checked for it. A root that is
      // not a RelativeLayout fails with a ClassCastException before more_iv is looked up.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.right_part_ll;
      LinearLayout rightPartLl = ViewBindings.findChildViewById(rootView, id);
      if (rightPartLl == null) {
        break missingId;
      }

      // Looked up last, so if both more_iv and this view are absent, the error names only more_iv.
      id = R.id.stageTextView;
      TextView stageTextView = ViewBindings.findChildViewById(rootView, id);
      if (stageTextView == null) {
        break missingId;
      }

      return new ProjectItemBinding((RelativeLayout) rootView, contentTv, container, moreIv,
          rightPartLl, stageTextView);
    }
    // For example, when content_tv is the one absent, id still holds R.id.content_tv and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
