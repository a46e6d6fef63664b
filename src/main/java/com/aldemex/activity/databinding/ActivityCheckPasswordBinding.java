/*
 * Binds activity_check_password: a ConstraintLayout root with six text views, a close image, a
 * QMUIRoundLinearLayout, a SeparatedEditText and an XNumberKeyboardView. inflate inflates without
 * attaching, adds the root to parent only when attachToParent is true, and hands it to bind. bind
 * resolves the ten ids in a fixed order from amount_tv to view_keyboard. It returns a binding only
 * when all ten are found; otherwise it names the first absent id in a NullPointerException.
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

import com.kenny.separatededittext.SeparatedEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.numberKeyboard.XNumberKeyboardView;

public final class ActivityCheckPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView extraTv;

  @NonNull
  public final TextView forgetTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final QMUIRoundLinearLayout passwordLayout;

  @NonNull
  public final SeparatedEditText separatedEdit;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final XNumberKeyboardView viewKeyboard;

  /**
   * Parameters follow the field order and the lookup order in bind; six share the TextView type,
   * so swapping two of them compiles but binds the wrong views.
   */
  public ActivityCheckPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTv, @NonNull ImageView closeImg, @NonNull TextView extraTv,
      @NonNull TextView forgetTv, @NonNull TextView infoTv,
      @NonNull QMUIRoundLinearLayout passwordLayout, @NonNull SeparatedEditText separatedEdit,
      @NonNull TextView symbolTv, @NonNull TextView titleTv,
      @NonNull XNumberKeyboardView viewKeyboard) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.closeImg = closeImg;
    this.extraTv = extraTv;
    this.forgetTv = forgetTv;
    this.infoTv = infoTv;
    this.passwordLayout = passwordLayout;
    this.separatedEdit = separatedEdit;
    this.symbolTv = symbolTv;
    this.titleTv = titleTv;
    this.viewKeyboard = viewKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not turned into LayoutParams; the
    // container that later adds the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root that bind casts to
    // ConstraintLayout, not parent.
    View root = inflater.inflate(R.layout.activity_check_password, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckPasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.extra_tv;
      TextView extraTv = ViewBindings.findChildViewById(rootView, id);
      if (extraTv == null) {
        break missingId;
      }

      id = R.id.forget_tv;
      TextView forgetTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetTv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.password_layout;
      QMUIRoundLinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.separated_edit;
      // The generic lookup casts at this assignment, so a view of another type at separated_edit
      // throws ClassCastException instead of taking the missing-id path.
      SeparatedEditText separatedEdit = ViewBindings.findChildViewById(rootView, id);
      if (separatedEdit == null) {
        break missingId;
      }

      id = R.id.symbol_tv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Last lookup. For example, if the first nine views are found but view_keyboard is absent,
      // id stays R.id.view_keyboard, the nine found views are dropped, and the message names that
      // id.
      id = R.id.view_keyboard;
      XNumberKeyboardView viewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // ten lookups succeed.
      return new ActivityCheckPasswordBinding((ConstraintLayout) rootView, amountTv, closeImg,
          extraTv, forgetTv, infoTv, passwordLayout, separatedEdit, symbolTv, titleTv, viewKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
