/*
 * Wraps the search_item_good_detail layout. inflate builds the view tree from the layout resource
 * and hands its root to bind, which looks up eleven child views by id and stores them, with the
 * root, in final fields. A caller either uses one of the two inflate methods or calls bind on a
 * view already built from this layout. Either way, every field is non-null once an instance
 * exists, because bind throws rather than returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.TagGroup;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class SearchItemGoodDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept as its concrete ConstraintLayout type so getRoot needs no
   * cast; bind casts the given view to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to view id btn_count; the field name differs from the id, so look for btn_count, not
   * buttonCount, in the layout.
   */
  @NonNull
  public final QMUIRoundButton buttonCount;

  /**
   * Bound to view id image; if the view under that id is of another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SaveQMUIRadiusImageView2 image;

  @NonNull
  public final ImageView imageTag;

  @NonNull
  public final QMUIRoundLinearLayout layoutPlan;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView priceInvalid;

  @NonNull
  public final TextView priceValid;

  @NonNull
  public final TextView symbolValid;

  @NonNull
  public final TagGroup tagGroup;

  @NonNull
  public final TextView textPlan;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees they are
   * non-null. Five parameters are TextViews, so swapping two of them still compiles and binds the
   * wrong view.
   */
  public SearchItemGoodDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton buttonCount, @NonNull SaveQMUIRadiusImageView2 image,
      @NonNull ImageView imageTag, @NonNull QMUIRoundLinearLayout layoutPlan,
      @NonNull LinearLayout layoutPrice, @NonNull TextView priceInvalid,
      @NonNull TextView priceValid, @NonNull TextView symbolValid, @NonNull TagGroup tagGroup,
      @NonNull TextView textPlan, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCount = buttonCount;
    this.image = image;
    this.imageTag = imageTag;
    this.layoutPlan = layoutPlan;
    this.layoutPrice = layoutPrice;
    this.priceInvalid = priceInvalid;
    this.priceValid = priceValid;
    this.symbolValid = symbolValid;
    this.tagGroup = tagGroup;
    this.textPlan = textPlan;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is built with no parent to size it against and
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always asks the inflater not to attach, so inflate returns the layout's own root rather than
    // parent, which bind needs. Parent is still passed so the root gets layout params suited to
    // it.
    View root = inflater.inflate(R.layout.search_item_good_detail, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemGoodDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Looks up each id under rootView in a fixed order and stops at the first null, so only one
    // missing view is reported even if several are absent.
    missingId: {
      id = R.id.btn_count;
      QMUIRoundButton buttonCount = ViewBindings.findChildViewById(rootView, id);
      if (buttonCount == null) {
        break missingId;
      }

      id = R.id.image;
      SaveQMUIRadiusImageView2 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_tag;
      ImageView imageTag = ViewBindings.findChildViewById(rootView, id);
      if (imageTag == null) {
        break missingId;
      }

      id = R.id.layout_plan;
      QMUIRoundLinearLayout layoutPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlan == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.price_invalid;
      TextView priceInvalid = ViewBindings.findChildViewById(rootView, id);
      if (priceInvalid == null) {
        break missingId;
      }

      id = R.id.price_valid;
      TextView priceValid = ViewBindings.findChildViewById(rootView, id);
      if (priceValid == null) {
        break missingId;
      }

      id = R.id.symbol_valid;
      TextView symbolValid = ViewBindings.findChildViewById(rootView, id);
      if (symbolValid == null) {
        break missingId;
      }

      id = R.id.tag_group;
      TagGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.text_plan;
      TextView textPlan = ViewBindings.findChildViewById(rootView, id);
      if (textPlan == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new SearchItemGoodDetailBinding((ConstraintLayout) rootView, buttonCount, image,
          imageTag, layoutPlan, layoutPrice, priceInvalid, priceValid, symbolValid, tagGroup,
          textPlan, textTitle);
    }
    // Example: if btn_count and image are found but image_tag is not, id still holds
    // R.id.image_tag here, and getResourceName yields a name of the form package:id/image_tag for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so every public field of a built binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
