/*
 * Binds a header layout: a LinearLayout root with one rounded image view. The inflate overloads
 * inflate the layout and pass its root to bind. bind finds the image by id, reuses the root for
 * the second field, and throws NullPointerException with the resource name if the image is
 * missing.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class LayoutPropertyServiceToolsHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 headBlockRiv;

  /**
   * Refers to the same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout layout;

  public LayoutPropertyServiceToolsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 headBlockRiv, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.headBlockRiv = headBlockRiv;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPropertyServiceToolsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPropertyServiceToolsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_property_service_tools_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPropertyServiceToolsHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.head_block_riv;
      QMUIRadiusImageView2 headBlockRiv = ViewBindings.findChildViewById(rootView, id);
      if (headBlockRiv == null) {
        break missingId;
      }

      // The root is reused directly rather than searched for, so this field cannot be missing; a
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      return new LayoutPropertyServiceToolsHeaderBinding((LinearLayout) rootView, headBlockRiv,
          layout);
    }
    // id still equals head_block_riv here, the only id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
