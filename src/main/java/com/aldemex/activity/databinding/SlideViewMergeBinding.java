/*
 * Binds an already existing view tree holding a TextView named delete, a RelativeLayout holder and
 * a LinearLayout viewContent. There are no inflate methods, so a caller must have the views in
 * place and call bind with the view that contains them.
 */
package com.aldemex.activity.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class SlideViewMergeBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts a root of any class without a cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final RelativeLayout holder;

  @NonNull
  public final LinearLayout viewContent;

  public SlideViewMergeBinding(@NonNull View rootView, @NonNull TextView delete,
      @NonNull RelativeLayout holder, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.delete = delete;
    this.holder = holder;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideViewMergeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run delete, holder, view_content; a break leaves id on the first one not found.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.holder;
      RelativeLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // No cast is applied to the root, so only the three children's types are checked, through
      // the assignments above.
      return new SlideViewMergeBinding(rootView, delete, holder, viewContent);
    }
    // For a root missing holder and view_content, the message names holder, the earlier of the
    // two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
