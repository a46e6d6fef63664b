/*
 * Gives typed access to the act_mine_modify_sex layout: the rbFemale and rbMale radio buttons,
 * their rgSex RadioGroup, and the app's SecretCheckBoxView, all under a LinearLayout root. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the four children
 * in a fixed order and calls the constructor only when all of them are found. Otherwise it throws
 * a NullPointerException naming the first id that could not be found.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.SecretCheckBoxView;

/**
 * Once built, the binding only holds final references and never changes them.
 */
public final class ActMineModifySexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final RadioGroup sexGroup;

  /**
   * SecretCheckBoxView is the app's own widget; the view under secret_view must be of that class,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SecretCheckBoxView secretView;

  /**
   * Stores the references unchecked, in the same order as the fields; bind supplies them only
   * after every lookup has succeeded.
   */
  public ActMineModifySexBinding(@NonNull LinearLayout rootView, @NonNull RadioButton femaleRadio,
      @NonNull RadioButton maleRadio, @NonNull RadioGroup sexGroup,
      @NonNull SecretCheckBoxView secretView) {
    this.rootView = rootView;
    this.femaleRadio = femaleRadio;
    this.maleRadio = maleRadio;
    this.sexGroup = sexGroup;
    this.secretView = secretView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMineModifySexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMineModifySexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root inflates against parent for its layout params but is added only by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.act_mine_modify_sex, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMineModifySexBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // The radio buttons are checked before their group, so a layout missing both rbMale and rgSex
    // reports rbMale.
    missingId: {
      id = R.id.rbFemale;
      RadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.rgSex;
      RadioGroup sexGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexGroup == null) {
        break missingId;
      }

      id = R.id.secret_view;
      SecretCheckBoxView secretView = ViewBindings.findChildViewById(rootView, id);
      if (secretView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other type throws ClassCastException.
      return new ActMineModifySexBinding((LinearLayout) rootView, femaleRadio, maleRadio, sexGroup,
          secretView);
    }
    // Example: with secret_view absent and the other three present, id is R.id.secret_view, and
    // the message ends with package:id/secret_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
