/*
 * Turns the act_msg_content layout into a holder whose root is a LinearLayout. The holder has a
 * round button, an image and three TextViews. inflate builds the tree and calls bind, which finds
 * each child by id and throws on the first one missing. The llContent field is not a child: bind
 * takes it from the root view itself.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class ActMsgContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnNext;

  @NonNull
  public final ImageView img;

  /**
   * Refers to the same LinearLayout object as rootView, because bind assigns it from the root.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * The argument order must match the field order, since the three TextView parameters share one
   * type and a swap would still compile.
   */
  public ActMsgContentBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btnNext,
      @NonNull ImageView img, @NonNull LinearLayout llContent, @NonNull TextView textContent,
      @NonNull TextView textTime, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.img = img;
    this.llContent = llContent;
    this.textContent = textContent;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMsgContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMsgContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.act_msg_content, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMsgContentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the id of the first view not found.
    missingId: {
      id = R.id.btn_next;
      QMUIRoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // No lookup and no change to id here. If the root is not a LinearLayout, this cast throws a
      // ClassCastException before any of the text views are looked up.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Both rootView and llContent receive the same root cast.
      return new ActMsgContentBinding((LinearLayout) rootView, btnNext, img, llContent, textContent,
          textTime, textTitle);
    }
    // Turns the failed id into its resource name, so the NullPointerException says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
