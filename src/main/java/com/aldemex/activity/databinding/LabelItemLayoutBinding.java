/*
 * Holds typed references to the label and value text views of one layout so callers skip repeated
 * id lookups. Only bind is offered: the caller inflates the view elsewhere and passes its root.
 * The root is kept as a plain View with no cast, and bind fails fast with the missing child's
 * resource name.
 */
package com.aldemex.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class LabelItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  public LabelItemLayoutBinding(@NonNull View rootView, @NonNull TextView labelText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up label_tv, then value_tv, under rootView. The first one absent sets id and leaves the
   * block, so only that child is named in the exception.
   */
  @NonNull
  public static LabelItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.label_tv;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new LabelItemLayoutBinding(rootView, labelText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
