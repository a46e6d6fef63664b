/*
 * Binds the layout_search_with_et layout, a search row with an edit text, a clear image, a cancel
 * text and an inner linear layout, to typed fields that callers use after inflation. Control
 * always runs inflate, then bind, then the private-by-convention constructor. bind checks four
 * children in a fixed order and throws on the first one missing. Nothing is attached to a parent
 * unless attachToParent is true, and attaching happens only after inflation has finished.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class LayoutSearchWithEtBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final TextView searchCancelButtonTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLl;

  public LayoutSearchWithEtBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearImg,
      @NonNull TextView searchCancelButtonTv, @NonNull EditText searchEt,
      @NonNull LinearLayout searchLl) {
    this.rootView = rootView;
    this.clearImg = clearImg;
    this.searchCancelButtonTv = searchCancelButtonTv;
    this.searchEt = searchEt;
    this.searchLl = searchLl;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchWithEtBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view: there is no parent, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchWithEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so parent must be non-null
    // whenever it is true.
    View root = inflater.inflate(R.layout.layout_search_with_et, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchWithEtBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it searches, so on a break id names exactly the view that
    // failed.
    missingId: {
      id = R.id.clear_img;
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      // Example: if clear_img is found but search_cancel_button_tv is not, id was overwritten just
      // before this search, so the message names search_cancel_button_tv rather than clear_img.
      id = R.id.search_cancel_button_tv;
      TextView searchCancelButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelButtonTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_ll;
      LinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children are found, so a missing
      // child is reported before a wrong root type would raise ClassCastException.
      return new LayoutSearchWithEtBinding((RelativeLayout) rootView, clearImg, searchCancelButtonTv,
          searchEt, searchLl);
    }
    // Reached only by a break, so id always holds a real resource id here.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
