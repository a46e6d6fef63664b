/*
 * Binds the limit_edit_text layout: a LinearLayout root holding an EditText and a TextView, found
 * by the ids content_et and counter_tv. inflate builds the view tree and bind looks up both
 * children, throwing a NullPointerException naming the first one that is absent. The root is kept
 * twice, as rootView and rootAlias, which refer to the same object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class LimitEditTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView counterText;

  /**
   * Same instance as rootView, set by a cast in bind.
   */
  @NonNull
  public final LinearLayout rootAlias;

  public LimitEditTextBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEdit,
      @NonNull TextView counterText, @NonNull LinearLayout rootAlias) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.counterText = counterText;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.limit_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitEditTextBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early and id holds the id that was not found.
    int id;
    missingId: {
      // Example: if content_et is found but counter_tv is not, id is R.id.counter_tv when the
      // block is left.
      id = R.id.content_et;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.counter_tv;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // Both lookups have already succeeded here, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout rootAlias = (LinearLayout) rootView;

      return new LimitEditTextBinding((LinearLayout) rootView, contentEdit, counterText, rootAlias);
    }
    // The message carries the full resource name of the one id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
