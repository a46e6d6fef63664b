/*
 * Gives typed access to the header_act_search_project views: a LinearLayout root plus the children
 * with ids allProjectTv and line. Each inflate overload ends in bind. Bind resolves the two
 * children in that order and throws a NullPointerException naming the first one it cannot find.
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

import com.aldemex.activity.R;

public final class HeaderActSearchProjectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView allProjectTv;

  @NonNull
  public final View lineView;

  public HeaderActSearchProjectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allProjectTv, @NonNull View lineView) {
    this.rootView = rootView;
    this.allProjectTv = allProjectTv;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderActSearchProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderActSearchProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_act_search_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderActSearchProjectBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the error below.
    int id;
    missingId: {
      TextView allProjectTv = ViewBindings.findChildViewById(rootView, R.id.allProjectTv);
      if (allProjectTv == null) {
        id = R.id.allProjectTv;
        break missingId;
      }
      // The field is lineView but the id looked up is line. If both children are absent, the error
      // names allProjectTv because it is checked first.
      View lineView = ViewBindings.findChildViewById(rootView, R.id.line);
      if (lineView == null) {
        id = R.id.line;
        break missingId;
      }
      // Casts the argument, so bind needs a root that is a LinearLayout, or a ClassCastException
      // is thrown here.
      return new HeaderActSearchProjectBinding((LinearLayout) rootView, allProjectTv, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
