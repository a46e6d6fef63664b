/*
 * Wraps search_history_item_text, a layout whose root is itself a QMUIRoundButton. bind needs no
 * child look-ups, so it only checks for null and casts the root.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class SearchHistoryItemTextBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundButton rootView;

  /**
   * Same object as rootView, so text or listeners set through either field affect the one button.
   */
  @NonNull
  public final QMUIRoundButton textButton;

  public SearchHistoryItemTextBinding(@NonNull QMUIRoundButton rootView,
      @NonNull QMUIRoundButton textButton) {
    this.rootView = rootView;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public QMUIRoundButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_history_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryItemTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the button, so textButton comes from a cast of the root rather than
    // from a child search.
    QMUIRoundButton textButton = (QMUIRoundButton) rootView;

    return new SearchHistoryItemTextBinding((QMUIRoundButton) rootView, textButton);
  }
}
