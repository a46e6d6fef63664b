/*
 * Binds the views of the item_with_icon_arrow_subtext layout to typed final fields, so callers
 * read fields instead of searching the tree. Both inflate overloads build the layout and hand its
 * root to bind. bind resolves four children by id in a fixed order and stores the root
 * RelativeLayout twice, as rootView and as itemGl.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ItemWithIconArrowSubtextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout itemGl;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView subtitleTv;

  public ItemWithIconArrowSubtextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTv, @NonNull ImageView icon, @NonNull RelativeLayout itemGl,
      @NonNull ImageView moreIv, @NonNull TextView subtitleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.icon = icon;
    this.itemGl = itemGl;
    this.moreIv = moreIv;
    this.subtitleTv = subtitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithIconArrowSubtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithIconArrowSubtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets matching layout params; attaching
    // happens below, so bind always receives the layout's own root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_with_icon_arrow_subtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithIconArrowSubtextBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just tried, so the first null lookup breaks out with id naming that
    // missing view. If all lookups succeed, the method returns from inside the block and the throw
    // below is never reached.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Runs after the contentTv and icon lookups; a root that is not a RelativeLayout fails here
      // with a ClassCastException.
      RelativeLayout itemGl = (RelativeLayout) rootView;

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      return new ItemWithIconArrowSubtextBinding((RelativeLayout) rootView, contentTv, icon, itemGl,
          moreIv, subtitleTv);
    }
    // Reached only through a break; turns the recorded id into its resource name so the message
    // says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
