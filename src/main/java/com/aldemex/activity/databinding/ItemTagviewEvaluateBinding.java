/*
 * Binds the item_tagview_evaluate layout, whose root is itself a TextView, so rootView and
 * evaluateTagText are the same object. inflate builds the view and passes it to bind, which checks
 * the root for null and casts it.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class ItemTagviewEvaluateBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView evaluateTagText;

  public ItemTagviewEvaluateBinding(@NonNull TextView rootView,
      @NonNull TextView evaluateTagText) {
    this.rootView = rootView;
    this.evaluateTagText = evaluateTagText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagviewEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagviewEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tagview_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagviewEvaluateBinding bind(@NonNull View rootView) {
    // Checked explicitly so that a null root reports the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view fills both fields; a root that is not a TextView throws ClassCastException
    // here.
    TextView evaluateTagText = (TextView) rootView;

    return new ItemTagviewEvaluateBinding((TextView) rootView, evaluateTagText);
  }
}
