/*
 * Holds typed references to the root LinearLayout of community_home_item_sino_topic_item and to
 * its RoundedImageView and two TextViews. inflate creates the tree and hands the root to bind.
 * bind resolves the three children by id and throws if any is absent, naming the first one
 * missing.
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

import com.aldemex.activity.R;
import com.aldemex.baseui.widget.RoundedImageView;

public final class CommunityHomeItemSinoTopicItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView priceTv;

  public CommunityHomeItemSinoTopicItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image, @NonNull TextView infoTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.image = image;
    this.infoTv = infoTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHomeItemSinoTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to resolve the root's LayoutParams. Attaching is a separate addView
   * step, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static CommunityHomeItemSinoTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_home_item_sino_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHomeItemSinoTopicItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run img, info_tv, price_tv. If both info_tv and price_tv are absent, only info_tv
      // is reported, because the block is left at the first null.
      id = R.id.img;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after every child is found, so a root of another type
      // throws ClassCastException rather than the missing-id error.
      return new CommunityHomeItemSinoTopicItemBinding((LinearLayout) rootView, image, infoTv,
          priceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
