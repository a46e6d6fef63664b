/*
 * Binds the act_task_detail_header_comment_dialog layout: the root LinearLayout, an input-length
 * edit text, a tag group and a tips text. inflate builds the tree and hands it to bind. bind
 * resolves the three children by ID in a fixed order, then either returns the complete binding or
 * throws on the first child it cannot find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.widget.commonview.EditTextWithInputLength;
import com.aldemex.activity.common.widget.view.TagGroup;

public final class ActTaskDetailHeaderCommentDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditTextWithInputLength commentEditText;

  @NonNull
  public final TagGroup tagGroup;

  @NonNull
  public final TextView textTips;

  public ActTaskDetailHeaderCommentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithInputLength commentEditText, @NonNull TagGroup tagGroup,
      @NonNull TextView textTips) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.tagGroup = tagGroup;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTaskDetailHeaderCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTaskDetailHeaderCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on the root.
    // addView then attaches the root only when asked, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.act_task_detail_header_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTaskDetailHeaderCommentDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all lookups one exit. A null result breaks out and skips the
    // constructor, and the code after the block turns the id last assigned into a resource name
    // for the exception.
    missingId: {
      id = R.id.commentEditTextWithInputLength;
      EditTextWithInputLength commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.tags;
      TagGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActTaskDetailHeaderCommentDialogBinding((LinearLayout) rootView, commentEditText,
          tagGroup, textTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
