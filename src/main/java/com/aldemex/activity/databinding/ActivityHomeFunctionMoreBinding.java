/*
 * Binds the activity_home_function_more layout: a LinearLayout root with one RecyclerView,
 * func_more_rv. inflate builds the tree and passes it to bind. bind finds the list and either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityHomeFunctionMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView funcMoreList;

  public ActivityHomeFunctionMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView funcMoreList) {
    this.rootView = rootView;
    this.funcMoreList = funcMoreList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeFunctionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeFunctionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, which bind could not use.
    View root = inflater.inflate(R.layout.activity_home_function_more, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeFunctionMoreBinding bind(@NonNull View rootView) {
    // With a single lookup, the id is used directly and no labeled block is needed to remember
    // which view failed.
    RecyclerView funcMoreList = ViewBindings.findChildViewById(rootView, R.id.func_more_rv);
    if (funcMoreList == null) {
      // getResourceName turns the numeric id into a readable name ending in id/func_more_rv.
      String missingId =
          rootView.getResources().getResourceName(R.id.func_more_rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the list is found, so a root of another type fails here.
    return new ActivityHomeFunctionMoreBinding((LinearLayout) rootView, funcMoreList);
  }
}
