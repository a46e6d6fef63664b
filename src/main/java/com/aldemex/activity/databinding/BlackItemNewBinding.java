/*
 * Binds black_item_new to a holder of a text view and a QMUIRadiusImageView2 under a LinearLayout
 * root. inflate builds the row and delegates to bind. bind finds both views by id and fails on the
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class BlackItemNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView blackName;

  /**
   * Holds the QMUIRadiusImageView2 bound from the id blackuri.
   */
  @NonNull
  public final QMUIRadiusImageView2 blackUri;

  public BlackItemNewBinding(@NonNull LinearLayout rootView, @NonNull TextView blackName,
      @NonNull QMUIRadiusImageView2 blackUri) {
    this.rootView = rootView;
    this.blackName = blackName;
    this.blackUri = blackUri;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.black_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackItemNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id tracks the current lookup, so a missing blackname is reported before blackuri is even
    // searched.
    missingId: {
      id = R.id.blackname;
      TextView blackName = ViewBindings.findChildViewById(rootView, id);
      if (blackName == null) {
        break missingId;
      }

      id = R.id.blackuri;
      QMUIRadiusImageView2 blackUri = ViewBindings.findChildViewById(rootView, id);
      if (blackUri == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new BlackItemNewBinding((LinearLayout) rootView, blackName, blackUri);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
