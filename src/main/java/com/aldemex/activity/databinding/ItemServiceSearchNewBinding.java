/*
 * Inflates or wraps the item_service_search_new layout and holds its ConstraintLayout root and
 * three required children: a line view and two text views. The inflate overloads pass the tree to
 * bind. Bind looks up line, mini_program_text and result_text in that order and builds the holder
 * only when all three exist. Otherwise a NullPointerException names the first one that is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ItemServiceSearchNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView miniProgramText;

  @NonNull
  public final TextView resultText;

  public ItemServiceSearchNewBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView miniProgramText, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.line = line;
    this.miniProgramText = miniProgramText;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout params only; attachment is the separate addView step, which
    // needs that parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceSearchNewBinding bind(@NonNull View rootView) {
    // Each lookup sets the id first so a missing view can be reported by name.
    int id;
    // Shares the line and result_text ids with the item_service_search layout and adds
    // mini_program_text between them. If only mini_program_text is missing, id is left as
    // R.id.mini_program_text, and the message names it.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mini_program_text;
      TextView miniProgramText = ViewBindings.findChildViewById(rootView, id);
      if (miniProgramText == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemServiceSearchNewBinding((ConstraintLayout) rootView, line, miniProgramText,
          resultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
