/*
 * Wraps the activity_super_search layout, whose root is a LinearLayout, and exposes its views as
 * final fields. The inflate overloads create the tree and delegate to bind, which resolves five
 * children by ID in a fixed order. The root itself is also exposed a second time as rootContainer.
 * Any missing child stops the binding with an exception that names its ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ClearableEditText;

public final class ActivitySuperSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView imageBack;

  /**
   * Holds the same object as rootView, because bind fills both fields from the root.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView textCancel;

  public ActivitySuperSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView container, @NonNull ClearableEditText etSearch,
      @NonNull ImageView imageBack, @NonNull LinearLayout rootContainer,
      @NonNull ConstraintLayout searchLayout, @NonNull TextView textCancel) {
    this.rootView = rootView;
    this.container = container;
    this.etSearch = etSearch;
    this.imageBack = imageBack;
    this.rootContainer = rootContainer;
    this.searchLayout = searchLayout;
    this.textCancel = textCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller adds getRoot to a container, or passes
    // it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind gets the layout's own root rather than parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_super_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperSearchBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID just searched. Views later in the
    // order are then never looked up.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      // Taken from rootView instead of being looked up. findChildViewById searches only views
      // below the root, so a lookup here could not return the root itself.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // Looked up as layout_search but stored in searchLayout; a renamed ID must be changed here
      // too.
      id = R.id.layout_search;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      // rootView is cast twice, once for rootView and once more above for rootContainer. A root
      // that is not a LinearLayout throws ClassCastException.
      return new ActivitySuperSearchBinding((LinearLayout) rootView, container, etSearch, imageBack,
          rootContainer, searchLayout, textCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
