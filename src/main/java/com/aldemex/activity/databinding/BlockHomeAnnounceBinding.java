/*
 * Binds the block_home_announce layout: a BlockMenuItem header and three text views under a
 * LinearLayout root. inflate builds the tree and bind resolves all four children. bind fails with
 * a NullPointerException that names the first one missing. Callers reach the announcement text,
 * author and time through the typed fields and place the block through getRoot.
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
import com.aldemex.activity.common.widget.commonview.BlockMenuItem;

public final class BlockHomeAnnounceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BlockMenuItem bmiAnnounce;

  @NonNull
  public final TextView tvAnnounce;

  @NonNull
  public final TextView tvAnnounceAuthor;

  @NonNull
  public final TextView tvAnnounceTime;

  public BlockHomeAnnounceBinding(@NonNull LinearLayout rootView,
      @NonNull BlockMenuItem bmiAnnounce, @NonNull TextView tvAnnounce,
      @NonNull TextView tvAnnounceAuthor, @NonNull TextView tvAnnounceTime) {
    this.rootView = rootView;
    this.bmiAnnounce = bmiAnnounce;
    this.tvAnnounce = tvAnnounce;
    this.tvAnnounceAuthor = tvAnnounceAuthor;
    this.tvAnnounceTime = tvAnnounceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockHomeAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The view comes back detached, without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHomeAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the inflated layout root. The optional addView below then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.block_home_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockHomeAnnounceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.bmiAnnounce;
      // findChildViewById is generic, so the result is cast to BlockMenuItem by this assignment. A
      // view of another type under this id would throw ClassCastException.
      BlockMenuItem bmiAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (bmiAnnounce == null) {
        break missingId;
      }

      id = R.id.tvAnnounce;
      TextView tvAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounce == null) {
        break missingId;
      }

      // Each step reassigns id before searching, so a missing author view is reported as
      // tvAnnounceAuthor and not as an earlier id.
      id = R.id.tvAnnounceAuthor;
      TextView tvAnnounceAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceAuthor == null) {
        break missingId;
      }

      id = R.id.tvAnnounceTime;
      TextView tvAnnounceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new BlockHomeAnnounceBinding((LinearLayout) rootView, bmiAnnounce, tvAnnounce,
          tvAnnounceAuthor, tvAnnounceTime);
    }
    // Only a break reaches this line, so the id always names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
