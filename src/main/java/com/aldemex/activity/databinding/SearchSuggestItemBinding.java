/*
 * Wraps the search_suggest_item layout, a LinearLayout holding two TextViews and an ImageView.
 * inflate builds the tree and delegates to bind, which finds the three views by id in order. bind
 * throws NullPointerException naming the first missing one, so a returned binding never holds a
 * null view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class SearchSuggestItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to view id search_content_tv.
   */
  @NonNull
  public final TextView contentText;

  /**
   * Bound to view id search_img.
   */
  @NonNull
  public final ImageView searchImage;

  /**
   * Bound to view id search_tag_tv. contentText and tagText are both TextViews, so swapping them
   * in the constructor compiles silently.
   */
  @NonNull
  public final TextView tagText;

  public SearchSuggestItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull ImageView searchImage, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.searchImage = searchImage;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the LinearLayout root. When attachToParent is true the
    // root is added below, and parent must not be null.
    View root = inflater.inflate(R.layout.search_suggest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.search_content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_tag_tv;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new SearchSuggestItemBinding((LinearLayout) rootView, contentText, searchImage,
          tagText);
    }
    // Example: if search_content_tv and search_img resolve but search_tag_tv does not, id holds
    // R.id.search_tag_tv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
