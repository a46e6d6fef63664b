/*
 * Holds typed references to the views of the item_yl_community_rank layout: a LinearLayout root
 * with an avatar image, three text fields, a nested LinearLayout and a ProgressBar. The inflate
 * overloads create the layout and pass its root to bind. bind casts the root, resolves six
 * children by id in order and throws on the first one missing. The root is stored twice, as
 * rootView and as container, and getRoot returns it.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ItemYlCommunityRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatarRiv;

  /**
   * The root LinearLayout again, not a separate child; bind assigns it by casting rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout itemRankLl;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final ProgressBar raiseAmountPb;

  @NonNull
  public final TextView raiseAmountTv;

  public ItemYlCommunityRankBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 avatarRiv, @NonNull LinearLayout container,
      @NonNull TextView contentTv, @NonNull LinearLayout itemRankLl, @NonNull TextView noTv,
      @NonNull ProgressBar raiseAmountPb, @NonNull TextView raiseAmountTv) {
    this.rootView = rootView;
    this.avatarRiv = avatarRiv;
    this.container = container;
    this.contentTv = contentTv;
    this.itemRankLl = itemRankLl;
    this.noTv = noTv;
    this.raiseAmountPb = raiseAmountPb;
    this.raiseAmountTv = raiseAmountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYlCommunityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYlCommunityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is a separate step, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_yl_community_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYlCommunityRankBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gathers the children one by one; a null lookup breaks out with id still
    // set to that child's id. For example, if avatar_riv resolves but content_tv does not, id is
    // content_tv's id when control reaches the throw.
    missingId: {
      id = R.id.avatar_riv;
      QMUIRadiusImageView2 avatarRiv = ViewBindings.findChildViewById(rootView, id);
      if (avatarRiv == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root of another type throws ClassCastException
      // after only avatar_riv has been checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.item_rank_ll;
      LinearLayout itemRankLl = ViewBindings.findChildViewById(rootView, id);
      if (itemRankLl == null) {
        break missingId;
      }

      id = R.id.no_tv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.raise_amount_pb;
      ProgressBar raiseAmountPb = ViewBindings.findChildViewById(rootView, id);
      if (raiseAmountPb == null) {
        break missingId;
      }

      id = R.id.raise_amount_tv;
      TextView raiseAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (raiseAmountTv == null) {
        break missingId;
      }

      return new ItemYlCommunityRankBinding((LinearLayout) rootView, avatarRiv, container,
          contentTv, itemRankLl, noTv, raiseAmountPb, raiseAmountTv);
    }
    // Reached only when a lookup failed; getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
