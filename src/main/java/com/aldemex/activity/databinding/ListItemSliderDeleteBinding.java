/*
 * Inflates the list_item_slider_delete layout and binds its RelativeLayout root plus three
 * required children, a QMUIRadiusImageView2 and two TextViews, into final fields. The
 * single-argument inflate delegates to the three-argument inflate, which delegates to bind, so
 * every path performs the same lookups and casts.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ListItemSliderDeleteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarImageView;

  @NonNull
  public final TextView identityTv;

  @NonNull
  public final TextView nameTv;

  public ListItemSliderDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 avatarImageView, @NonNull TextView identityTv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.identityTv = identityTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSliderDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSliderDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself. When attachToParent is true, addView runs
    // afterwards, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_slider_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSliderDeleteBinding bind(@NonNull View rootView) {
    // id always holds the last identifier looked up, so a break out of the labeled block reports
    // exactly that view. Lookups run avatar, identity, name, and the first null stops the rest:
    // for example, a missing identity_tv yields a message naming identity_tv, and name_tv is never
    // searched.
    int id;
    missingId: {
      id = R.id.avatarImageView;
      QMUIRadiusImageView2 avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.identity_tv;
      TextView identityTv = ViewBindings.findChildViewById(rootView, id);
      if (identityTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ListItemSliderDeleteBinding((RelativeLayout) rootView, avatarImageView,
          identityTv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
