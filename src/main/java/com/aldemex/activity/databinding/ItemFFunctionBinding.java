/*
 * Binds the item_f_function layout, a LinearLayout root with an arrow image and three text views.
 * inflate builds the tree and calls bind, which finds the required children by id and throws
 * naming the first one absent. The root appears twice, as rootView and as rootAlias, which refer
 * to the same object.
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

public final class ItemFFunctionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView grayArrow;

  @NonNull
  public final TextView identityTv;

  /**
   * Same LinearLayout as rootView, taken from the root cast in bind instead of an id lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public ItemFFunctionBinding(@NonNull LinearLayout rootView, @NonNull ImageView grayArrow,
      @NonNull TextView identityTv, @NonNull LinearLayout rootAlias, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.grayArrow = grayArrow;
    this.identityTv = identityTv;
    this.rootAlias = rootAlias;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; attachToParent then needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.item_f_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFFunctionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.grayArrow;
      ImageView grayArrow = ViewBindings.findChildViewById(rootView, id);
      if (grayArrow == null) {
        break missingId;
      }

      id = R.id.identity_tv;
      TextView identityTv = ViewBindings.findChildViewById(rootView, id);
      if (identityTv == null) {
        break missingId;
      }

      // Taken from the root itself, not looked up; a root that is not a LinearLayout throws
      // ClassCastException here, before tvContent is checked.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached once grayArrow, identity_tv, tvContent and tvTitle are all found; the root is cast
      // again for rootView.
      return new ItemFFunctionBinding((LinearLayout) rootView, grayArrow, identityTv, rootAlias,
          tvContent, tvTitle);
    }
    // If, say, identity_tv is absent, grayArrow has already been found, and the message names
    // identity_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
