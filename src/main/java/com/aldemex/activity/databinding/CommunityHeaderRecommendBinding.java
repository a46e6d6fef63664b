/*
 * Binds community_header_recommend, a LinearLayout root that is also exposed as container, with a
 * more_ll LinearLayout and a LinearImageLayout, recommend_avatar_ill, found beneath it. inflate
 * creates the tree and delegates to bind. bind checks the two children in order and throws with
 * the name of the first one missing.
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

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LinearImageLayout;

public final class CommunityHeaderRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final LinearImageLayout recommendAvatarIll;

  public CommunityHeaderRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout moreLl,
      @NonNull LinearImageLayout recommendAvatarIll) {
    this.rootView = rootView;
    this.container = container;
    this.moreLl = moreLl;
    this.recommendAvatarIll = recommendAvatarIll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHeaderRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHeaderRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_header_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHeaderRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any ID is assigned to id and cannot break out of the block. A root
      // that is not a LinearLayout throws ClassCastException before any lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.more_ll;
      LinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.recommend_avatar_ill;
      LinearImageLayout recommendAvatarIll = ViewBindings.findChildViewById(rootView, id);
      if (recommendAvatarIll == null) {
        break missingId;
      }

      // container and rootView are the same LinearLayout, cast twice. moreLl and
      // recommendAvatarIll are the only views found by ID.
      return new CommunityHeaderRecommendBinding((LinearLayout) rootView, container, moreLl,
          recommendAvatarIll);
    }
    // id is definitely assigned here, because only the two lookups, each setting id first, can
    // break to this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
