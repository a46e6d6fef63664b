/*
 * Holds typed references to the views of the item_coupon_new layout, so callers can reach them
 * without repeated id lookups. A caller gets a binding in one of two ways: it calls an inflate
 * overload, which ends in bind, or it passes an already inflated view straight to bind. bind finds
 * every required child by id, passes them to the constructor, and throws naming the first id it
 * cannot find. Every field is final and set once, so later changes to the view tree do not update
 * the references held here.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ItemCouponNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView couponPresentImg;

  /**
   * Required like the visible views: if the layout has no view with this id, bind throws instead
   * of leaving it null.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imgCouponStatus;

  @NonNull
  public final LinearLayout leftBlock;

  @NonNull
  public final LinearLayout leftLl;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout llLeft;

  @NonNull
  public final PercentRelativeLayout percentRelativeLayout;

  @NonNull
  public final RelativeLayout rightBlock;

  @NonNull
  public final RelativeLayout rlCouponNewWholeSon;

  @NonNull
  public final TextView tvCouponContent;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponUseBusiness;

  @NonNull
  public final TextView tvCouponUseTime;

  @NonNull
  public final TextView tvCouponUseTips;

  @NonNull
  public final TextView tvItsDeadLine;

  @NonNull
  public final TextView tvUseCondition;

  @NonNull
  public final TextView tvUseCoupon;

  /**
   * Stores the references as given without checking them; bind is the path that ensures each one
   * is non-null and has the type the layout declares.
   */
  public ItemCouponNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView couponPresentImg, @NonNull Guideline guideline1,
      @NonNull ImageView imgCouponStatus, @NonNull LinearLayout leftBlock,
      @NonNull LinearLayout leftLl, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout llLeft,
      @NonNull PercentRelativeLayout percentRelativeLayout, @NonNull RelativeLayout rightBlock,
      @NonNull RelativeLayout rlCouponNewWholeSon, @NonNull TextView tvCouponContent,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponUseBusiness,
      @NonNull TextView tvCouponUseTime, @NonNull TextView tvCouponUseTips,
      @NonNull TextView tvItsDeadLine, @NonNull TextView tvUseCondition,
      @NonNull TextView tvUseCoupon) {
    this.rootView = rootView;
    this.couponPresentImg = couponPresentImg;
    this.guideline1 = guideline1;
    this.imgCouponStatus = imgCouponStatus;
    this.leftBlock = leftBlock;
    this.leftLl = leftLl;
    this.rootLayout = rootLayout;
    this.llLeft = llLeft;
    this.percentRelativeLayout = percentRelativeLayout;
    this.rightBlock = rightBlock;
    this.rlCouponNewWholeSon = rlCouponNewWholeSon;
    this.tvCouponContent = tvCouponContent;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponUseBusiness = tvCouponUseBusiness;
    this.tvCouponUseTime = tvCouponUseTime;
    this.tvCouponUseTips = tvCouponUseTips;
    this.tvItsDeadLine = tvItsDeadLine;
    this.tvUseCondition = tvUseCondition;
    this.tvUseCoupon = tvUseCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any container and nothing is attached.
   */
  @NonNull
  public static ItemCouponNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root; false keeps the root
    // detached, so addView below is the only step that attaches it.
    View root = inflater.inflate(R.layout.item_coupon_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss, so only one missing id is reported even
   * when several are absent.
   */
  @NonNull
  public static ItemCouponNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below it; success
    // never reaches that path because the block ends in a return.
    missingId: {
      id = R.id.couponPresentImg;
      ImageView couponPresentImg = ViewBindings.findChildViewById(rootView, id);
      if (couponPresentImg == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imgCouponStatus;
      ImageView imgCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponStatus == null) {
        break missingId;
      }

      id = R.id.leftBlock;
      LinearLayout leftBlock = ViewBindings.findChildViewById(rootView, id);
      if (leftBlock == null) {
        break missingId;
      }

      id = R.id.leftLl;
      LinearLayout leftLl = ViewBindings.findChildViewById(rootView, id);
      if (leftLl == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, and the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.llLeft;
      ConstraintLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.percentRelativeLayout;
      PercentRelativeLayout percentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.rightBlock;
      RelativeLayout rightBlock = ViewBindings.findChildViewById(rootView, id);
      if (rightBlock == null) {
        break missingId;
      }

      id = R.id.rlCouponNewWholeSon;
      RelativeLayout rlCouponNewWholeSon = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponNewWholeSon == null) {
        break missingId;
      }

      id = R.id.tvCouponContent;
      TextView tvCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponContent == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvCouponUseBusiness;
      TextView tvCouponUseBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUseBusiness == null) {
        break missingId;
      }

      id = R.id.tvCouponUseTime;
      TextView tvCouponUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUseTime == null) {
        break missingId;
      }

      id = R.id.tvCouponUseTips;
      TextView tvCouponUseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUseTips == null) {
        break missingId;
      }

      id = R.id.tvItsDeadLine;
      TextView tvItsDeadLine = ViewBindings.findChildViewById(rootView, id);
      if (tvItsDeadLine == null) {
        break missingId;
      }

      id = R.id.tvUseCondition;
      TextView tvUseCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCondition == null) {
        break missingId;
      }

      id = R.id.tvUseCoupon;
      TextView tvUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCoupon == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; the root is cast again, so rootView and
      // rootLayout refer to the same object.
      return new ItemCouponNewBinding((ConstraintLayout) rootView, couponPresentImg, guideline1,
          imgCouponStatus, leftBlock, leftLl, rootLayout, llLeft, percentRelativeLayout,
          rightBlock, rlCouponNewWholeSon, tvCouponContent, tvCouponPrice, tvCouponUseBusiness,
          tvCouponUseTime, tvCouponUseTips, tvItsDeadLine, tvUseCondition, tvUseCoupon);
    }
    // id still holds the id of the failed lookup. For example, if tvCouponPrice is absent but
    // every earlier view was found, the message names tvCouponPrice's resource and nothing else.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
