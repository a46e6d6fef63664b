/*
 * Binds the service_component_search layout, a QMUIRoundConstraintLayout holding an icon ImageView
 * and a search TextView. The inflate overloads build the tree and call bind, which looks up iv and
 * then search_text and throws on the first one it cannot find. The root is stored twice, as
 * rootView and as searchLayout, so both fields refer to the same view, and changes made through
 * either affect the same layout.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class ServiceComponentSearchBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final QMUIRoundConstraintLayout searchLayout;

  @NonNull
  public final TextView searchText;

  public ServiceComponentSearchBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull QMUIRoundConstraintLayout searchLayout,
      @NonNull TextView searchText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceComponentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceComponentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; attachment follows the flag below.
    View root = inflater.inflate(R.layout.service_component_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceComponentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root view itself is also exposed as the search layout.
      QMUIRoundConstraintLayout searchLayout = (QMUIRoundConstraintLayout) rootView;

      // search_text is looked up after the root cast, so a root of the wrong type throws a
      // ClassCastException before this lookup runs; when iv is missing, the block is left before
      // the cast.
      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      return new ServiceComponentSearchBinding((QMUIRoundConstraintLayout) rootView, iconImage,
          searchLayout, searchText);
    }
    // id holds iv or search_text, whichever lookup failed, and getResourceName turns it into
    // readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
