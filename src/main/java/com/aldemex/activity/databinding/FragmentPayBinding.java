/*
 * Binds the fragment_pay layout, a ConstraintLayout with a close image, a confirm button, a
 * divider, three text views and a list. The inflate overloads build the tree and pass it to bind,
 * which resolves seven children by id in a fixed order. The first child not found ends the lookup
 * and is named in a NullPointerException. Callers then reach each view through the public final
 * fields without further lookups.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class FragmentPayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final QMUIRoundButton confirmBtn;

  /**
   * Typed as a plain View, so any view class that carries the divide_view id satisfies bind.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final TextView payAmountTv;

  @NonNull
  public final TextView paySymbolTv;

  @NonNull
  public final TextView payTitleTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views without checking them; only bind enforces that each id is present.
   */
  public FragmentPayBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeImg,
      @NonNull QMUIRoundButton confirmBtn, @NonNull View divideView,
      @NonNull TextView payAmountTv, @NonNull TextView paySymbolTv, @NonNull TextView payTitleTv,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.closeImg = closeImg;
    this.confirmBtn = confirmBtn;
    this.divideView = divideView;
    this.payAmountTv = payAmountTv;
    this.paySymbolTv = paySymbolTv;
    this.payTitleTv = payTitleTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and calling addView afterwards keeps the binding's root equal to
   * the inflated view rather than the parent that an attached inflate would return; true with a
   * null parent fails at addView.
   */
  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close_img, confirm_btn, divide_view, pay_amount_tv, pay_symbol_tv, pay_title_tv,
    // then recycler_view; for example, if pay_amount_tv and recycler_view are both missing, the
    // exception names pay_amount_tv.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      QMUIRoundButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.pay_amount_tv;
      TextView payAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmountTv == null) {
        break missingId;
      }

      id = R.id.pay_symbol_tv;
      TextView paySymbolTv = ViewBindings.findChildViewById(rootView, id);
      if (paySymbolTv == null) {
        break missingId;
      }

      id = R.id.pay_title_tv;
      TextView payTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (payTitleTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPayBinding((ConstraintLayout) rootView, closeImg, confirmBtn, divideView,
          payAmountTv, paySymbolTv, payTitleTv, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
