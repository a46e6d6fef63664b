/*
 * Binds the dialog_virtual_address layout, a ConstraintLayout holding an ad card, address and mail
 * text, copy and update buttons, a title bar, a tips container and a title text. inflate builds
 * the tree and hands it to bind, which looks up each of the nine child ids in a fixed order and
 * stops at the first miss. Only when all nine are present does it build the binding; otherwise it
 * throws a NullPointerException naming the missing id. The fields are final, so a binding keeps
 * the views of the one tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.AdCardView;

public final class DialogVirtualAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdCardView adView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final QMUIRoundButton copyAddr;

  @NonNull
  public final TextView mailTv;

  @NonNull
  public final LinearLayout moreTips;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final QMUIRoundButton updateAddr;

  @NonNull
  public final TextView virtualTitle;

  public DialogVirtualAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdCardView adView, @NonNull TextView addressTv, @NonNull ImageView closeBtn,
      @NonNull QMUIRoundButton copyAddr, @NonNull TextView mailTv,
      @NonNull LinearLayout moreTips, @NonNull RelativeLayout titleBar,
      @NonNull QMUIRoundButton updateAddr, @NonNull TextView virtualTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.addressTv = addressTv;
    this.closeBtn = closeBtn;
    this.copyAddr = copyAddr;
    this.mailTv = mailTv;
    this.moreTips = moreTips;
    this.titleBar = titleBar;
    this.updateAddr = updateAddr;
    this.virtualTitle = virtualTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVirtualAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVirtualAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater with false still lets it derive layout parameters from that
    // parent. The optional addView then attaches the root, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_virtual_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVirtualAddressBinding bind(@NonNull View rootView) {
    // id tracks the first view that could not be found
    int id = R.id.ad_view;
    AdCardView adView = (AdCardView) ViewBindings.findChildViewById(rootView, R.id.ad_view);
    // Each nested check runs only when every earlier view was found, so once one view is missing,
    // the lookups after it are skipped.
    if (adView != null) {
      id = R.id.address_tv;
      TextView addressTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.address_tv);
      if (addressTv != null) {
        id = R.id.close_btn;
        ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_btn);
        if (closeBtn != null) {
          id = R.id.copy_addr;
          QMUIRoundButton copyAddr = (QMUIRoundButton) ViewBindings.findChildViewById(rootView,
              R.id.copy_addr);
          if (copyAddr != null) {
            id = R.id.mail_tv;
            TextView mailTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.mail_tv);
            if (mailTv != null) {
              id = R.id.more_tips;
              LinearLayout moreTips = (LinearLayout) ViewBindings.findChildViewById(rootView,
                  R.id.more_tips);
              if (moreTips != null) {
                id = R.id.title_bar;
                RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                    R.id.title_bar);
                if (titleBar != null) {
                  id = R.id.update_addr;
                  QMUIRoundButton updateAddr = (QMUIRoundButton) ViewBindings.findChildViewById(
                      rootView, R.id.update_addr);
                  if (updateAddr != null) {
                    id = R.id.virtual_title;
                    TextView virtualTitle = (TextView) ViewBindings.findChildViewById(rootView,
                        R.id.virtual_title);
                    if (virtualTitle != null) {
                      // The cast expects the layout's root to be a ConstraintLayout; a root of any
                      // other type fails here with a ClassCastException rather than the
                      // missing-view error.
                      return new DialogVirtualAddressBinding((ConstraintLayout) rootView, adView,
                          addressTv, closeBtn, copyAddr, mailTv, moreTips, titleBar, updateAddr,
                          virtualTitle);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached on any miss, with id still holding the last id tried. If adView, addressTv and
    // closeBtn are found but copyAddr is not, the message names copy_addr and the five later views
    // are never looked up.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
