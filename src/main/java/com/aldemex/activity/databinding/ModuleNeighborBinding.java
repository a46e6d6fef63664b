/*
 * Binds the module_neighbor layout: inflate builds the view tree and passes its root to bind. bind
 * fetches the text views, the image row and the price layout by id and builds a binding holding
 * them. The root RelativeLayout is stored twice, as rootView and as contentLayout. A missing child
 * stops bind at that view and throws a NullPointerException naming its resource id, so a partly
 * found set of views is never returned.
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

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LinearImageLayout;

/**
 * Both rootView and contentLayout point to the same RelativeLayout, so code that changes one is
 * changing the view returned by getRoot.
 */
public final class ModuleNeighborBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final LinearImageLayout lineImageLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView priceValueTv;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView rankValueTv;

  public ModuleNeighborBinding(@NonNull RelativeLayout rootView, @NonNull TextView detailTv,
      @NonNull TextView infoTv, @NonNull LinearImageLayout lineImageLayout,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout priceLayout,
      @NonNull TextView priceTv, @NonNull TextView priceValueTv, @NonNull TextView rankTv,
      @NonNull TextView rankValueTv) {
    this.rootView = rootView;
    this.detailTv = detailTv;
    this.infoTv = infoTv;
    this.lineImageLayout = lineImageLayout;
    this.contentLayout = contentLayout;
    this.priceLayout = priceLayout;
    this.priceTv = priceTv;
    this.priceValueTv = priceValueTv;
    this.rankTv = rankTv;
    this.rankValueTv = rankValueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNeighborBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached; the caller decides
    // where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNeighborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as this layout's RelativeLayout even when attachToParent is
    // true; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.module_neighbor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNeighborBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.detail_tv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.line_image_layout;
      LinearImageLayout lineImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineImageLayout == null) {
        break missingId;
      }

      // Taken from the root by cast rather than searched, since findChildViewById looks only below
      // rootView; a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.price_layout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.price_value_tv;
      TextView priceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (priceValueTv == null) {
        break missingId;
      }

      id = R.id.rank_tv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.rank_value_tv;
      TextView rankValueTv = ViewBindings.findChildViewById(rootView, id);
      if (rankValueTv == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held as contentLayout.
      return new ModuleNeighborBinding((RelativeLayout) rootView, detailTv, infoTv, lineImageLayout,
          contentLayout, priceLayout, priceTv, priceValueTv, rankTv, rankValueTv);
    }
    // Reached only via break, so id names the first view missing in the order above; for example,
    // the message ends in ":id/price_tv" when price_tv is absent but the earlier lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
