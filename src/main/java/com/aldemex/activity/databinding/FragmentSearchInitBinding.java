/*
 * Binds the fragment_search_init layout, whose root is a NestedScrollView holding a clear-history
 * image, an ExpandLayout, a ConstraintLayout history section, a FlowTagLayout of tags and a title
 * text. inflate inflates the layout, attaches it only on request and passes the root to bind. bind
 * resolves the five children by id in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. getRoot returns the scroll view, so a fragment using this binding
 * shows the whole layout inside it.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ExpandLayout;
import com.aldemex.activity.common.widget.view.FlowTagLayout;

public final class FragmentSearchInitBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView searchClearImage;

  @NonNull
  public final ExpandLayout searchExpandLayout;

  @NonNull
  public final ConstraintLayout searchHistoryLayout;

  @NonNull
  public final FlowTagLayout searchHistoryTag;

  @NonNull
  public final TextView searchHistoryTv;

  public FragmentSearchInitBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView searchClearImage, @NonNull ExpandLayout searchExpandLayout,
      @NonNull ConstraintLayout searchHistoryLayout, @NonNull FlowTagLayout searchHistoryTag,
      @NonNull TextView searchHistoryTv) {
    this.rootView = rootView;
    this.searchClearImage = searchClearImage;
    this.searchExpandLayout = searchExpandLayout;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchHistoryTag = searchHistoryTag;
    this.searchHistoryTv = searchHistoryTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false: the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the layout params. attachToRoot is false so that attaching is
    // controlled by the flag below.
    View root = inflater.inflate(R.layout.fragment_search_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchInitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order: search_clear_image, search_expand_layout,
      // search_history_layout, search_history_tag, search_history_tv. Only the first failure is
      // reported.
      id = R.id.search_clear_image;
      ImageView searchClearImage = ViewBindings.findChildViewById(rootView, id);
      if (searchClearImage == null) {
        break missingId;
      }

      id = R.id.search_expand_layout;
      ExpandLayout searchExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchExpandLayout == null) {
        break missingId;
      }

      id = R.id.search_history_layout;
      ConstraintLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.search_history_tag;
      // FlowTagLayout and ExpandLayout are custom views. A view with one of these ids but of
      // another class throws ClassCastException instead of taking the missing-id path.
      FlowTagLayout searchHistoryTag = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTag == null) {
        break missingId;
      }

      id = R.id.search_history_tv;
      TextView searchHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTv == null) {
        break missingId;
      }

      // A NestedScrollView can hold only one direct child, so these five views sit deeper in the
      // tree. The cast of the root itself throws ClassCastException if the top element is not a
      // NestedScrollView.
      return new FragmentSearchInitBinding((NestedScrollView) rootView, searchClearImage,
          searchExpandLayout, searchHistoryLayout, searchHistoryTag, searchHistoryTv);
    }
    // If search_history_tag is missing while the first three are present, id is
    // R.id.search_history_tag and the message ends in id/search_history_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
