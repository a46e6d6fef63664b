/*
 * Wraps the search_item_svc_detail layout, a LinearLayout holding two TextViews. inflate creates
 * the views and bind finds them by id, throwing NullPointerException with the resource name of the
 * first one missing.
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

public final class SearchItemSvcDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to view id text_miniProgram, the only id here in mixed case; it must match the layout
   * exactly.
   */
  @NonNull
  public final TextView miniProgramText;

  @NonNull
  public final TextView nameText;

  /**
   * Both view parameters are TextViews, so miniProgramText and nameText can be swapped without a
   * compile error.
   */
  public SearchItemSvcDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView miniProgramText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.miniProgramText = miniProgramText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemSvcDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemSvcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent. Attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_item_svc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemSvcDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.text_miniProgram;
      TextView miniProgramText = ViewBindings.findChildViewById(rootView, id);
      if (miniProgramText == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new SearchItemSvcDetailBinding((LinearLayout) rootView, miniProgramText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
