/*
 * Binds a layout with a NestedScrollView root to references for an ImageView, a TextView, a
 * LinearLayout, a Button and another TextView. inflate produces the views and delegates to bind,
 * which resolves the children in the order R.id.d, e, g, j, k and stops at the first one that is
 * missing. bind either returns a holder with every final field set or throws a
 * NullPointerException carrying the missing resource name.
 */
package com.aldemex.libvanke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class LayoutVaryEmptyTopBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView extraTextView;

  /**
   * Assigns the references unchecked; only bind verifies that each child exists before calling
   * this.
   */
  public LayoutVaryEmptyTopBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull Button button,
      @NonNull TextView extraTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.linearLayout = linearLayout;
    this.button = button;
    this.extraTextView = extraTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVaryEmptyTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root have nothing to resolve against and are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVaryEmptyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is left to the single addView call below so both paths
    // share one bind.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a parent, because a null parent makes addView throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVaryEmptyTopBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.d;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.e;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.g;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.j;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.k;
      TextView extraTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraTextView == null) {
        break missingId;
      }

      // All five children were found; a root of any type other than NestedScrollView fails this
      // cast.
      return new LayoutVaryEmptyTopBinding((NestedScrollView) rootView, imageView, textView,
          linearLayout, button, extraTextView);
    }
    // Since id is overwritten before each lookup, it identifies the first absent view; if the
    // LinearLayout is missing, it is R.id.g.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
