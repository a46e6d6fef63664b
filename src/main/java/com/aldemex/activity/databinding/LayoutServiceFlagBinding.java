/*
 * Binds the layout_service_flag layout, whose root LinearLayout holds two QMUI round linear
 * layouts and a text view, to typed fields. The inflate overloads create the tree and defer to
 * bind, which finds the children in order and hands them and the root to the constructor. A
 * missing child stops binding with a NullPointerException that names its id.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class LayoutServiceFlagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout layoutEleFlag;

  /**
   * Refers to the root view itself rather than a child, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutFlag;

  @NonNull
  public final QMUIRoundLinearLayout layoutResearch;

  @NonNull
  public final TextView textResearch;

  public LayoutServiceFlagBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundLinearLayout layoutEleFlag, @NonNull LinearLayout layoutFlag,
      @NonNull QMUIRoundLinearLayout layoutResearch, @NonNull TextView textResearch) {
    this.rootView = rootView;
    this.layoutEleFlag = layoutEleFlag;
    this.layoutFlag = layoutFlag;
    this.layoutResearch = layoutResearch;
    this.textResearch = textResearch;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is left detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below, so parent must be non-null whenever it
    // is true.
    View root = inflater.inflate(R.layout.layout_service_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceFlagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; the first one missing ends binding, and any later ones are
      // never checked.
      id = R.id.layout_ele_flag;
      QMUIRoundLinearLayout layoutEleFlag = ViewBindings.findChildViewById(rootView, id);
      if (layoutEleFlag == null) {
        break missingId;
      }

      // The root is cast between two lookups and id is left untouched, because a cast never gives
      // null; a root that is not a LinearLayout throws ClassCastException instead of the
      // missing-id error.
      LinearLayout layoutFlag = (LinearLayout) rootView;

      id = R.id.layout_research;
      QMUIRoundLinearLayout layoutResearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutResearch == null) {
        break missingId;
      }

      // Example: if layout_ele_flag and layout_research are found but text_research is not, id
      // holds text_research and the message names it.
      id = R.id.text_research;
      TextView textResearch = ViewBindings.findChildViewById(rootView, id);
      if (textResearch == null) {
        break missingId;
      }

      return new LayoutServiceFlagBinding((LinearLayout) rootView, layoutEleFlag, layoutFlag,
          layoutResearch, textResearch);
    }
    // Reached only through a break, so id is always set here.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
