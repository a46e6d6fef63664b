/*
 * Binds the layout_common_title layout, a ConstraintLayout root with two TextViews, text_main and
 * text_sub. The inflate overloads create the tree and hand it to bind, which resolves both
 * children and returns them with the root. The single-argument inflate has no parent and does not
 * attach.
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

public final class LayoutCommonTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView subText;

  public LayoutCommonTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mainText,
      @NonNull TextView subText) {
    this.rootView = rootView;
    this.mainText = mainText;
    this.subText = subText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Separating inflation from attachment means the result is always built from the layout root.
   * With attachToParent true, a null parent throws at addView.
   */
  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTitleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.text_main;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.text_sub;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      return new LayoutCommonTitleBinding((ConstraintLayout) rootView, mainText, subText);
    }
    // id names the first missing view of text_main and text_sub. For example, text_main present
    // and text_sub absent gives a message naming text_sub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
