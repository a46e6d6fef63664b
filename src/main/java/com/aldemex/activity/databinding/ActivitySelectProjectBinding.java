/*
 * Binds the select-project screen: a QMUILinearLayout root with a search row, a city selector, two
 * plain views and a project RecyclerView. inflate builds R.layout.activity_select_project and
 * passes it to bind. bind looks up eight children in a fixed order and returns a binding only when
 * all eight are found. Otherwise it throws with the resource name of the first missing one.
 * searchLl shares the root's type but is looked up by id, while rootView is the argument itself.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.aldemex.activity.R;

public final class ActivitySelectProjectBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * Typed only as View, so callers get only the base View methods; topLineView is typed the same
   * way.
   */
  @NonNull
  public final View color;

  @NonNull
  public final RecyclerView projectRecyclerView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final QMUILinearLayout searchLl;

  @NonNull
  public final LinearLayout selectCityLl;

  @NonNull
  public final TextView selectCityNameTv;

  @NonNull
  public final View topLineView;

  /**
   * Assigns the eight children and the root as given, with no checks; the argument order must
   * match the field meanings, because several parameters share a type (two TextViews, two Views).
   */
  public ActivitySelectProjectBinding(@NonNull QMUILinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull View color, @NonNull RecyclerView projectRecyclerView,
      @NonNull EditText searchEt, @NonNull QMUILinearLayout searchLl,
      @NonNull LinearLayout selectCityLl, @NonNull TextView selectCityNameTv,
      @NonNull View topLineView) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.color = color;
    this.projectRecyclerView = projectRecyclerView;
    this.searchEt = searchEt;
    this.searchLl = searchLl;
    this.selectCityLl = selectCityLl;
    this.selectCityNameTv = selectCityNameTv;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. If attachToParent is true,
    // addView attaches the root afterwards, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectProjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in declaration order and stop at the first failure. If cancelTv and color are
    // found but projectRecyclerView is not, id still holds R.id.projectRecyclerView when the break
    // fires, and the last five ids are never searched.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.color;
      View color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.projectRecyclerView;
      RecyclerView projectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (projectRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      // This resource id is spelled search_ll while the field is searchLl, so an error message for
      // this view shows search_ll.
      id = R.id.search_ll;
      QMUILinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.selectCityLl;
      LinearLayout selectCityLl = ViewBindings.findChildViewById(rootView, id);
      if (selectCityLl == null) {
        break missingId;
      }

      id = R.id.selectCityNameTv;
      TextView selectCityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCityNameTv == null) {
        break missingId;
      }

      id = R.id.topLineView;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a QMUILinearLayout.
      return new ActivitySelectProjectBinding((QMUILinearLayout) rootView, cancelTv, color,
          projectRecyclerView, searchEt, searchLl, selectCityLl, selectCityNameTv, topLineView);
    }
    // Uses the id left by the failed step to build a readable name for the message instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
