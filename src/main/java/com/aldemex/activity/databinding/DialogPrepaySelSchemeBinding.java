/*
 * Holds typed references into the dialog_prepay_sel_scheme layout: a FrameLayout root, a close
 * ImageView, a RecyclerView and three TextViews. inflate creates the view tree from the layout
 * resource and hands it to bind. bind checks each required id in a fixed order and builds the
 * binding only once all five are found. The fields are final and set once in the constructor, so
 * the binding points at the same views for as long as it exists.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class DialogPrepaySelSchemeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView houseTv;

  /**
   * The RecyclerView is stored as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalAmountTv;

  public DialogPrepaySelSchemeBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeImg,
      @NonNull TextView houseTv, @NonNull RecyclerView recyclerView, @NonNull TextView titleTv,
      @NonNull TextView totalAmountTv) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.houseTv = houseTv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.totalAmountTv = totalAmountTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent, so the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static DialogPrepaySelSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrepaySelSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_prepay_sel_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrepaySelSchemeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it; for
    // example, if house_tv is absent, the lookups stop there and recycler_view, title_tv and
    // total_amount_tv are never searched.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.house_tv;
      TextView houseTv = ViewBindings.findChildViewById(rootView, id);
      if (houseTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      return new DialogPrepaySelSchemeBinding((FrameLayout) rootView, closeImg, houseTv,
          recyclerView, titleTv, totalAmountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
