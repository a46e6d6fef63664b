/*
 * Binds the check-status layout's title, button, content text and image to final fields. inflate
 * builds the layout and passes its root to bind. bind finds the four children by id and stops at
 * the first missing one with a NullPointerException that names it.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class ActCheckStatusLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bigTitle;

  @NonNull
  public final QMUIRoundButton button;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView info;

  /**
   * Stores the references as given. Only bind checks that each view was actually found.
   */
  public ActCheckStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bigTitle, @NonNull QMUIRoundButton button, @NonNull TextView content,
      @NonNull ImageView info) {
    this.rootView = rootView;
    this.bigTitle = bigTitle;
    this.button = button;
    this.content = content;
    this.info = info;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCheckStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The layout is inflated unattached and added
   * afterwards, so bind gets the layout root rather than the parent.
   */
  @NonNull
  public static ActCheckStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_check_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names differ from ids: bigTitle comes from big_title_tv, button from btn, content from
   * content_tv and info from info_iv. Searching the layout for a field name finds nothing.
   */
  @NonNull
  public static ActCheckStatusLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.big_title_tv;
      TextView bigTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitle == null) {
        break missingId;
      }

      id = R.id.btn;
      QMUIRoundButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.info_iv;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all four views were found.
      return new ActCheckStatusLayoutBinding((ConstraintLayout) rootView, bigTitle, button, content,
          info);
    }
    // Example: a layout with big_title_tv but no btn breaks at the second lookup, and the message
    // names btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
