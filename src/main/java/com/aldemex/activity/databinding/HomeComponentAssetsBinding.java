/*
 * Holds references to the sixteen child views of the home_component_assets layout, whose root is a
 * QMUIRoundConstraintLayout, so callers can fill in text and images without repeated view lookups.
 * Both inflate overloads build the layout and pass its root to bind, and bind can also be called
 * directly on a view that is already inflated. bind finds every child by id in a fixed order and
 * constructs the object only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find. All fields are final and set once,
 * so an instance stays tied to one view tree.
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

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class HomeComponentAssetsBinding implements ViewBinding {
  /**
   * The layout's root, also returned by getRoot. bind casts the view it receives to this type, so
   * a root of any other class fails with ClassCastException.
   */
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ConstraintLayout secondLayout;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View secondLine;

  @NonNull
  public final TextView secondNameTv;

  @NonNull
  public final TextView secondUnitTv;

  @NonNull
  public final TextView secondValueTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final ImageView thirdImg;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final View thirdLine;

  @NonNull
  public final TextView thirdNameTv;

  @NonNull
  public final TextView thirdUnitTv;

  @NonNull
  public final TextView thirdValueTv;

  @NonNull
  public final ConstraintLayout youlinLayout;

  @NonNull
  public final TextView youlinNameTv;

  @NonNull
  public final TextView youlinValueTv;

  /**
   * Stores each view exactly as passed, with no checks of its own. bind is the path that confirms
   * every child exists before calling this.
   */
  public HomeComponentAssetsBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull ImageView iconImg, @NonNull ConstraintLayout secondLayout,
      @NonNull View secondLine, @NonNull TextView secondNameTv, @NonNull TextView secondUnitTv,
      @NonNull TextView secondValueTv, @NonNull TextView symbolTv, @NonNull ImageView thirdImg,
      @NonNull ConstraintLayout thirdLayout, @NonNull View thirdLine,
      @NonNull TextView thirdNameTv, @NonNull TextView thirdUnitTv, @NonNull TextView thirdValueTv,
      @NonNull ConstraintLayout youlinLayout, @NonNull TextView youlinNameTv,
      @NonNull TextView youlinValueTv) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.secondLayout = secondLayout;
    this.secondLine = secondLine;
    this.secondNameTv = secondNameTv;
    this.secondUnitTv = secondUnitTv;
    this.secondValueTv = secondValueTv;
    this.symbolTv = symbolTv;
    this.thirdImg = thirdImg;
    this.thirdLayout = thirdLayout;
    this.thirdLine = thirdLine;
    this.thirdNameTv = thirdNameTv;
    this.thirdUnitTv = thirdUnitTv;
    this.thirdValueTv = thirdValueTv;
    this.youlinLayout = youlinLayout;
    this.youlinNameTv = youlinNameTv;
    this.youlinValueTv = youlinValueTv;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static HomeComponentAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponentAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false because with true LayoutInflater returns the parent rather
    // than the layout's root, and bind would then search the wrong view. The parent is still
    // passed so the inflater can build matching layout params.
    View root = inflater.inflate(R.layout.home_component_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for each required child. The labeled block lets any failed lookup skip
   * the constructor and jump to the error path, with id still holding that lookup's id.
   */
  @NonNull
  public static HomeComponentAssetsBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order. If several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.second_layout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.second_name_tv;
      TextView secondNameTv = ViewBindings.findChildViewById(rootView, id);
      if (secondNameTv == null) {
        break missingId;
      }

      id = R.id.second_unit_tv;
      TextView secondUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (secondUnitTv == null) {
        break missingId;
      }

      id = R.id.second_value_tv;
      TextView secondValueTv = ViewBindings.findChildViewById(rootView, id);
      if (secondValueTv == null) {
        break missingId;
      }

      id = R.id.symbol_tv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.third_img;
      ImageView thirdImg = ViewBindings.findChildViewById(rootView, id);
      if (thirdImg == null) {
        break missingId;
      }

      id = R.id.third_layout;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.third_line;
      View thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      id = R.id.third_name_tv;
      TextView thirdNameTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdNameTv == null) {
        break missingId;
      }

      id = R.id.third_unit_tv;
      TextView thirdUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdUnitTv == null) {
        break missingId;
      }

      id = R.id.third_value_tv;
      TextView thirdValueTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdValueTv == null) {
        break missingId;
      }

      id = R.id.youlin_layout;
      ConstraintLayout youlinLayout = ViewBindings.findChildViewById(rootView, id);
      if (youlinLayout == null) {
        break missingId;
      }

      id = R.id.youlin_name_tv;
      TextView youlinNameTv = ViewBindings.findChildViewById(rootView, id);
      if (youlinNameTv == null) {
        break missingId;
      }

      id = R.id.youlin_value_tv;
      TextView youlinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (youlinValueTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new HomeComponentAssetsBinding((QMUIRoundConstraintLayout) rootView, iconImg,
          secondLayout, secondLine, secondNameTv, secondUnitTv, secondValueTv, symbolTv, thirdImg,
          thirdLayout, thirdLine, thirdNameTv, thirdUnitTv, thirdValueTv, youlinLayout,
          youlinNameTv, youlinValueTv);
    }
    // Converts the numeric id into its full resource name for the message. For example, a missing
    // symbol_tv gives a name ending in id/symbol_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
