/*
 * Gives typed access to three CommonMenuItem rows, code_item, name_item and type_item, in the
 * act_indentity_info layout under a LinearLayout root. Both inflate overloads end in bind, which
 * finds the rows in that order and returns a holder only when all three exist.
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
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public final class ActIndentityInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonMenuItem codeItem;

  @NonNull
  public final CommonMenuItem nameItem;

  @NonNull
  public final CommonMenuItem typeItem;

  public ActIndentityInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonMenuItem codeItem, @NonNull CommonMenuItem nameItem,
      @NonNull CommonMenuItem typeItem) {
    this.rootView = rootView;
    this.codeItem = codeItem;
    this.nameItem = nameItem;
    this.typeItem = typeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIndentityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is left detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIndentityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_indentity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIndentityInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.code_item;
      CommonMenuItem codeItem = ViewBindings.findChildViewById(rootView, id);
      if (codeItem == null) {
        break missingId;
      }

      id = R.id.name_item;
      // The search covers only views below this layout's root, so name_item in another layout has
      // no effect here.
      CommonMenuItem nameItem = ViewBindings.findChildViewById(rootView, id);
      if (nameItem == null) {
        break missingId;
      }

      id = R.id.type_item;
      CommonMenuItem typeItem = ViewBindings.findChildViewById(rootView, id);
      if (typeItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // all three rows are found.
      return new ActIndentityInfoBinding((LinearLayout) rootView, codeItem, nameItem, typeItem);
    }
    // id names the first absent row. With name_item and type_item both missing, only name_item is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
