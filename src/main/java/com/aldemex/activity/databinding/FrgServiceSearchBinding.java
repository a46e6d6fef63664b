/*
 * Binds the frg_service_search layout. Its ConstraintLayout root holds a ClearableEditText, a
 * TagGroup, a RecyclerView, a nested ConstraintLayout and LinearLayout, and plain image, text and
 * separator views. inflate builds the view tree and delegates to bind, which finds the nine
 * children in a fixed order and only then calls the constructor. The first ID that cannot be found
 * ends binding with a NullPointerException carrying its resource name, so bind never returns a
 * partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ClearableEditText;
import com.aldemex.activity.common.widget.view.TagGroup;

public final class FrgServiceSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView imageDelete;

  /**
   * A ConstraintLayout nested under the root, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerResult;

  /**
   * Declared as plain View, so bind accepts any view class carrying the separator ID without a
   * cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TagGroup tagGroup;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textHistory;

  /**
   * Assigns the references as given; nullness is checked only in bind, so this constructor accepts
   * whatever it is passed.
   */
  public FrgServiceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearableEditText etSearch, @NonNull ImageView imageDelete,
      @NonNull ConstraintLayout layoutHistory, @NonNull LinearLayout layoutSearch,
      @NonNull RecyclerView recyclerResult, @NonNull View separator, @NonNull TagGroup tagGroup,
      @NonNull TextView textCancel, @NonNull TextView textHistory) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imageDelete = imageDelete;
    this.layoutHistory = layoutHistory;
    this.layoutSearch = layoutSearch;
    this.recyclerResult = recyclerResult;
    this.separator = separator;
    this.tagGroup = tagGroup;
    this.textCancel = textCancel;
    this.textHistory = textHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgServiceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater derives no layout parameters for the root, and the result
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgServiceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_service_search, parent, false);
    // attachToParent with a null parent throws NullPointerException here, before any view is
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgServiceSearchBinding bind(@NonNull View rootView) {
    // Tracks the current ID so the failure path can name it after a break.
    int id;
    missingId: {
      id = R.id.et_search;
      // Lookups start from the root's children, so the root itself is never matched, even if it
      // carried the same ID.
      ClearableEditText etSearch = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.layout_history;
      // The result is cast to ConstraintLayout; a view of another class with this ID throws
      // ClassCastException instead of the missing-ID error.
      ConstraintLayout layoutHistory = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recycler_result;
      RecyclerView recyclerResult = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerResult == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tag_group;
      TagGroup tagGroup = (TagGroup) ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_history;
      TextView textHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHistory == null) {
        break missingId;
      }

      // Every lookup has passed by now; the root is cast to ConstraintLayout and throws
      // ClassCastException if it has another class.
      return new FrgServiceSearchBinding((ConstraintLayout) rootView, etSearch, imageDelete,
          layoutHistory, layoutSearch, recyclerResult, separator, tagGroup, textCancel, textHistory);
    }
    // Reached only through a break; id still holds the failed lookup's ID, which getResourceName
    // expands to package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
