/*
 * Binds the layout_textarea layout, a QMUIConstraintLayout root holding an edit text and a count
 * text view, to typed fields. The inflate overloads create the tree and call bind. bind reuses the
 * root as layoutContent and looks up the two children by id. The first child that is missing ends
 * binding with an exception naming its resource.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.aldemex.activity.R;

public final class LayoutTextareaBinding implements ViewBinding {
  @NonNull
  public final QMUIConstraintLayout rootView;

  /**
   * Holds the same object as rootView, which bind casts once for each field.
   */
  @NonNull
  public final QMUIConstraintLayout layoutContent;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView textCount;

  public LayoutTextareaBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIConstraintLayout layoutContent, @NonNull EditText etContent,
      @NonNull TextView textCount) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.etContent = etContent;
    this.textCount = textCount;
  }

  @NonNull
  @Override
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_textarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextareaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before id is ever set; definite assignment still holds because every break
      // follows an assignment of id.
      QMUIConstraintLayout layoutContent = (QMUIConstraintLayout) rootView;

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // With et_content found and text_count absent, id holds text_count when the break is taken.
      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      return new LayoutTextareaBinding((QMUIConstraintLayout) rootView, layoutContent, etContent,
          textCount);
    }
    // Reached only by a break, so id is the id of a child that was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
