/*
 * Wraps the activity_arrange layout so callers reach its root LinearLayout, the done button, the
 * back image, two RecyclerViews and a text view through final fields instead of repeated lookups.
 * Either inflate overload builds the view tree and hands its root to bind. bind resolves each
 * child by id in a fixed order and creates the instance only when all five are found. A missing
 * child stops the lookups at that point and surfaces as a NullPointerException naming the absent
 * resource, so the layout and these fields must stay in step.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class ActivityArrangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnDone;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView recyclerFavorite;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final TextView textCommon;

  /**
   * The constructor only assigns fields and checks nothing, so callers that bypass bind must pass
   * views from the same tree.
   */
  public ActivityArrangeBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btnDone,
      @NonNull ImageView imageBack, @NonNull RecyclerView recyclerFavorite,
      @NonNull RecyclerView recyclerItems, @NonNull TextView textCommon) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.imageBack = imageBack;
    this.recyclerFavorite = recyclerFavorite;
    this.recyclerItems = recyclerItems;
    this.textCommon = textCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArrangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root's layout params for that
    // parent without adding it; the add happens below only on request, and a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_arrange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArrangeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Each step stores its id before the lookup and breaks out on a null result, so after the
    // block id names the first child not found; if both recycler_items and text_common are absent,
    // the message names recycler_items.
    missingId: {
      id = R.id.btn_done;
      QMUIRoundButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.recycler_favorite;
      RecyclerView recyclerFavorite = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFavorite == null) {
        break missingId;
      }

      id = R.id.recycler_items;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      id = R.id.text_common;
      TextView textCommon = ViewBindings.findChildViewById(rootView, id);
      if (textCommon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root passes every id check
      // and then fails here with a ClassCastException.
      return new ActivityArrangeBinding((LinearLayout) rootView, btnDone, imageBack,
          recyclerFavorite, recyclerItems, textCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
