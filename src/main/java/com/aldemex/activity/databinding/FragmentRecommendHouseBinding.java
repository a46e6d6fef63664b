/*
 * Holds typed references to the views of the fragment_recommend_house layout, so callers do not
 * have to look them up by id. inflate inflates the layout, attaches it only if asked to, and hands
 * the root to bind. bind finds four child views by id, or throws a NullPointerException that names
 * the first one it cannot find. getRoot returns the top ConstraintLayout, which a fragment can use
 * as its view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class FragmentRecommendHouseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView rvHouse;

  @NonNull
  public final TextView textOthers;

  @NonNull
  public final TextView textWrong;

  public FragmentRecommendHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull RecyclerView rvHouse,
      @NonNull TextView textOthers, @NonNull TextView textWrong) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.rvHouse = rvHouse;
    this.textOthers = textOthers;
    this.textWrong = textWrong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while attachToRoot is false lets the inflater build layout params for the
    // root that suit the parent's type, without adding the root to it. Attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_recommend_house, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendHouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rv_house;
      RecyclerView rvHouse = ViewBindings.findChildViewById(rootView, id);
      if (rvHouse == null) {
        break missingId;
      }

      id = R.id.text_others;
      TextView textOthers = ViewBindings.findChildViewById(rootView, id);
      if (textOthers == null) {
        break missingId;
      }

      id = R.id.text_wrong;
      TextView textWrong = ViewBindings.findChildViewById(rootView, id);
      if (textWrong == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout. Any other type throws
      // ClassCastException, even after all four child views were found.
      return new FragmentRecommendHouseBinding((ConstraintLayout) rootView, layoutBottom, rvHouse,
          textOthers, textWrong);
    }
    // getResourceName turns the integer id into its package:type/entry name. If rv_house is
    // missing, for example, the message ends in id/rv_house.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
