/*
 * Wraps layout_home_popup_base, a LinearLayout root holding two QMUIRoundButtons, an ImageView, a
 * SaveQMUIRadiusImageView2, a QMUIRoundConstraintLayout and three TextViews. The inflate overloads
 * build the tree and pass it to bind. bind finds all eight children by id and builds the binding
 * only when none is missing, so each field is non-null on any instance it returns. Lookups search
 * the whole tree below the root, so a child may sit at any depth, including inside layoutPop.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class LayoutHomePopupBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnLeft;

  @NonNull
  public final QMUIRoundButton btnRight;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final SaveQMUIRadiusImageView2 imageHeader;

  @NonNull
  public final QMUIRoundConstraintLayout layoutPop;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores the references as given, without checks; only bind confirms that they came from the
   * tree.
   */
  public LayoutHomePopupBaseBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnLeft, @NonNull QMUIRoundButton btnRight,
      @NonNull ImageView imageClose, @NonNull SaveQMUIRadiusImageView2 imageHeader,
      @NonNull QMUIRoundConstraintLayout layoutPop, @NonNull TextView textContent,
      @NonNull TextView textSubTitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imageClose = imageClose;
    this.imageHeader = imageHeader;
    this.layoutPop = layoutPop;
    this.textContent = textContent;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePopupBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePopupBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done afterwards so that the inflated
    // root, not parent, is what bind receives. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_popup_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePopupBaseBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in field order, btn_left through text_title. id is updated before every
    // lookup, so when several views are absent the exception names the earliest one, such as
    // btn_right when both btn_right and text_title are missing.
    missingId: {
      id = R.id.btn_left;
      QMUIRoundButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      QMUIRoundButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_header;
      SaveQMUIRadiusImageView2 imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.layout_pop;
      QMUIRoundConstraintLayout layoutPop = ViewBindings.findChildViewById(rootView, id);
      if (layoutPop == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // This id keeps its mixed-case spelling text_subTitle, and resource ids are case-sensitive,
      // so the layout must declare it with exactly that case.
      id = R.id.text_subTitle;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here instead of the missing-view error.
      return new LayoutHomePopupBaseBinding((LinearLayout) rootView, btnLeft, btnRight, imageClose,
          imageHeader, layoutPop, textContent, textSubTitle, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
