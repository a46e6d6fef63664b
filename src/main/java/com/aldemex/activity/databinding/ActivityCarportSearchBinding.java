/*
 * Binds the activity_carport_search layout: a LinearLayout root with a cancel text view, a clear
 * image, a RecyclerView, an EditText and an inner LinearLayout. inflate builds the tree without
 * attaching, attaches it when asked, and passes the root to bind. bind resolves the five ids in
 * order and either returns a complete binding or throws, naming the first absent id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActivityCarportSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEdit;

  /**
   * Filled from the id search_ll, so the field name and the layout id differ; look for that id
   * when editing the layout.
   */
  @NonNull
  public final LinearLayout searchLayout;

  public ActivityCarportSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull ImageView clearImg,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEdit,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.clearImg = clearImg;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarportSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not applied until some container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarportSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than parent; bind
    // searches from that root and casts it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_carport_search, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarportSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.clear_img;
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit;
      // The assignment casts the found view, so a non-EditText view at search_edit throws
      // ClassCastException rather than being reported as missing.
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // Last lookup: the return below is reached only when all five are found. If only search_ll
      // is absent, the four views already found are discarded and the message names search_ll.
      id = R.id.search_ll;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityCarportSearchBinding((LinearLayout) rootView, cancelTv, clearImg,
          recyclerView, searchEdit, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
