/*
 * Wraps the block_mine_cancel_count_error_top layout, whose LinearLayout root holds one required
 * text view, checkResultTipsText. inflate creates the layout and passes it to bind. bind throws a
 * NullPointerException naming tvCheckResultTips if that view is absent.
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

public final class BlockMineCancelCountErrorTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView checkResultTipsText;

  public BlockMineCancelCountErrorTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkResultTipsText) {
    this.rootView = rootView;
    this.checkResultTipsText = checkResultTipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockMineCancelCountErrorTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockMineCancelCountErrorTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only shapes the root's layout params; attaching is done separately, so
    // the view handed to bind is the layout's own root.
    View root = inflater.inflate(R.layout.block_mine_cancel_count_error_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockMineCancelCountErrorTopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvCheckResultTips;
      TextView checkResultTipsText = ViewBindings.findChildViewById(rootView, id);
      if (checkResultTipsText == null) {
        break missingId;
      }

      // The root is cast without a check; a root of any type other than LinearLayout throws a
      // ClassCastException instead of the missing-view error.
      return new BlockMineCancelCountErrorTopBinding((LinearLayout) rootView, checkResultTipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
