/*
 * Binds say_hi_2_me_item, a RelativeLayout root with a rounded avatar image and two texts for name
 * and relation. bind finds avatar_iv, name_tv and relation_tv in that order and throws, naming the
 * first missing one, so a returned binding never holds a null view. inflate builds the tree and
 * passes its root to bind.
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

public final class SayHi2MeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView relationTv;

  public SayHi2MeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 avatarIv, @NonNull TextView nameTv,
      @NonNull TextView relationTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nameTv = nameTv;
    this.relationTv = relationTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SayHi2MeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SayHi2MeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root; the later addView is what
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.say_hi_2_me_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SayHi2MeItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it pointing at the missing view; e.g. a
    // layout with avatar_iv and name_tv but no relation_tv yields a message naming relation_tv.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      QMUIRadiusImageView2 avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.relation_tv;
      TextView relationTv = ViewBindings.findChildViewById(rootView, id);
      if (relationTv == null) {
        break missingId;
      }

      // The root is cast rather than found; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new SayHi2MeItemBinding((RelativeLayout) rootView, avatarIv, nameTv, relationTv);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
