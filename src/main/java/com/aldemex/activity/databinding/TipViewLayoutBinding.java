/*
 * Binds the tip_view_layout resource: a LinearLayout root with an ImageView under id line and a
 * ShareTipView under id shadow. The inflate overloads build the layout and defer to bind, which
 * looks up both children under the root. If either is absent, bind throws a NullPointerException
 * naming the first id it could not find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.module.community.widget.ShareTipView;

public final class TipViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ShareTipView shadow;

  public TipViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView line,
      @NonNull ShareTipView shadow) {
    this.rootView = rootView;
    this.line = line;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: the parent only supplies layout
    // params here, and the explicit addView below does the attaching, so a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.tip_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipViewLayoutBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found ends the lookup and is reported by its id.
    int id;
    missingId: {
      // line is looked up before shadow, so if both are absent the error names line.
      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.shadow;
      ShareTipView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      return new TipViewLayoutBinding((LinearLayout) rootView, line, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
