/*
 * Binds the block_empty_view layout, a container and two text views under a LinearLayout root, to
 * typed fields. inflate creates the tree, and bind resolves search_result_layout, tv_result_body
 * and tv_result_title by id. bind returns a binding once all three are found, or throws at the
 * first one that is absent.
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

public final class BlockEmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names are the camel-case form of the layout ids: searchResultLayout comes from
   * R.id.search_result_layout, and the two text views follow the same pattern.
   */
  @NonNull
  public final LinearLayout searchResultLayout;

  @NonNull
  public final TextView tvResultBody;

  @NonNull
  public final TextView tvResultTitle;

  public BlockEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchResultLayout, @NonNull TextView tvResultBody,
      @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.searchResultLayout = searchResultLayout;
    this.tvResultBody = tvResultBody;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is detached and has no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself, so root is always the layout's own root.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.block_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockEmptyViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // For example, if tv_result_body alone is missing, the first lookup succeeds, the second
      // breaks out with id set to R.id.tv_result_body, and the error names it.
      id = R.id.search_result_layout;
      LinearLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      id = R.id.tv_result_body;
      TextView tvResultBody = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBody == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new BlockEmptyViewBinding((LinearLayout) rootView, searchResultLayout, tvResultBody,
          tvResultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
