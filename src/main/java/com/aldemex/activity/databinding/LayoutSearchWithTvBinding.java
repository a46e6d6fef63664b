/*
 * Binds the layout_search_with_tv layout, whose root is a LinearLayout holding a single text view,
 * to typed fields. The inflate overloads build the view tree and delegate to bind, which looks up
 * the one child and wraps it together with the root. If the text view is absent, bind throws with
 * its resource name.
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

public final class LayoutSearchWithTvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind fills it from the cast root.
   */
  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvSearch;

  public LayoutSearchWithTvBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchLayout, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.tvSearch = tvSearch;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchWithTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchWithTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_with_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchWithTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before id is first set; this compiles only because no break can happen
      // before the next line assigns id.
      LinearLayout searchLayout = (LinearLayout) rootView;

      // search_tv is the only child looked up, so it is the only id this bind can report as
      // missing.
      id = R.id.search_tv;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new LayoutSearchWithTvBinding((LinearLayout) rootView, searchLayout, tvSearch);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
